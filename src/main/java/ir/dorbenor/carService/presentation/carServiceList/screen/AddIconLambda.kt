/*
 * Draws the filled Add material icon as a parameterless composable object, labelled "Add" for
 * accessibility; CarServiceScreenSingletons wraps it in a reusable lambda.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable

internal object AddIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add"
        )
    }
}

/*
 * Supplies the search bar placeholder: a fixed Persian prompt in Material body2, with only its
 * color changed to the theme's light grey.
 */
package ir.dorbenor.citySelection.presentation.widget

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

internal val SearchBarTextLambda = @Composable {
    Text(
        "شهر (مثال: تهران)",
        style = MaterialTheme.typography.body2.copy(LocalColors.current.iGreyLight)
    )
}

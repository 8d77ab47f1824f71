/*
 * Holds two composable lambdas, one drawing the filled Add icon and one the filled Remove icon.
 */
package ir.dorbenor.wallet.presentation.sheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable

/**
 * As fields of an object, each lambda is created once and the same instance is returned on every
 * access.
 */
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "Add")
    }
    val lambda2: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Remove, contentDescription = "minus")
    }
}

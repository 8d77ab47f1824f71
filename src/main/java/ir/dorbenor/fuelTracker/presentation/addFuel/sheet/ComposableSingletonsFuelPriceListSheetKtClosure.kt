/*
 * Defines one shared composable lambda that emits an 8dp spacer. It takes a LazyItemScope
 * parameter, which the body ignores.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ComposableSingletonsFuelPriceListSheetKtClosure: @Composable (LazyItemScope) -> Unit = { scope ->
        Spacer(modifier = Modifier.height(8.dp))
}

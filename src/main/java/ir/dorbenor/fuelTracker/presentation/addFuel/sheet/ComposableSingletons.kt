/*
 * Keeps one composable lazy-list item lambda as a shared field, built once with a fixed key and
 * tracking off, so callers reuse that instance.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

object `ComposableSingletons$FuelPriceListSheetKt` {
    /**
     * JvmField exposes spacerItem as a plain static field with no getter.
     */
    @JvmField
    var spacerItem: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -985532358,
            tracked = false,
            ComposableSingletonsFuelPriceListSheetKtClosure,
        ) as Function3<LazyItemScope, Composer, Int, Unit>
}

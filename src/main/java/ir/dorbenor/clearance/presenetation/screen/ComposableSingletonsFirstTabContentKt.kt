/*
 * Holds composable lambdas as single shared instances in one object, so callers can reuse the same
 * lambda rather than build a new one on each composition. The first four fields wrap separate
 * closure functions through the runtime's composableLambdaInstance. The last is a plain composable
 * lambda that lays out a label and an icon in a centered row.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Needed because each composableLambdaInstance result is cast to a Function2 taking a Composer and
 * an Int, and the compiler cannot check that cast.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsFirstTabContentKt {

    /**
     * The first argument is the key the runtime uses to identify this lambda's group, and false
     * creates the lambda untracked.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985537334, false, @Composable { ComposableSingletonsFirstTabContentKtClosure() }) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985538017, false, @Composable { ComposableSingletonsFirstTabContentKtClosure2() }) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985535365, false, @Composable { ComposableSingletonsFirstTabContentKtClosure3() }) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985535919, false, @Composable { ComposableSingletonsFirstTabContentKtClosure4() }) as Function2<Composer, Int, Unit>

    // Centered row with the download label followed by the download icon
    @JvmField
    var lambda5: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RTLText("\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628")
            // The icon reuses the row's text as its contentDescription, so accessibility services
            // read the same words that are shown on screen.
            Icon(
                Icons.Filled.Download,
                contentDescription = "\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628"
            )
        }
    }
}

package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda that renders nothing.
val emptyComposableLambda = composableLambda()

private fun composableLambda() = composableLambdaInstance(
    -985531867,
    false
) { composer: Composer, changed: Int ->
    if (((changed and 11) xor 2) == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}

/*
 * Works the same way as the Lambda2 variant. It returns a clickable Modifier with no visual
 * feedback and a no-op click handler, backed by a remembered interaction source.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Composed factory of noRippleClickable: clickable without indication and with an empty click action
class ComposableSingletonsFirstTabContentKtLambda4InvokeInlinedNoRippleClickableClosure1x1 :
    Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1698791665)
        // This inner group wraps only the remember step, so the cached source keeps its slot even
        // if the code around it changes.
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means the slot was never filled. Storing the new source here stops every
        // recomposition from creating a fresh one and dropping its interaction state.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = {}
        )
        // This closes the outer group opened first, after the modifier has been built inside it.
        composer.endReplaceableGroup()
        return clickableModifier
    }
}

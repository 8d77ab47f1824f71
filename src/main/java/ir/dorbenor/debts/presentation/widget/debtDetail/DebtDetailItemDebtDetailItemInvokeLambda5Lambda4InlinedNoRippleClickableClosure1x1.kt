/*
 * Wraps a caller's modifier with a click handler inside a composable call, so the interaction
 * source can be remembered across recompositions. The result chains the click after any modifiers
 * the caller passed in.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel

/**
 * Behaves like [Modifier.clickable] but without any indication. A click on an item with a description
 * reports the expansion and toggles [isRotated].
 */
class DebtDetailItemDebtDetailItemInvokeLambda5Lambda4InlinedNoRippleClickableClosure1x1(
    val hasDescription: Boolean,
    val onExpandMoreDetail: (debtType: String, id: String) -> Unit,
    val debtType: String,
    val info: DebtDetailItemModel,
    val isRotated: MutableState<Boolean>
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Kept with remember so the same source lasts through recompositions, instead of a new one
        // being made on every recomposition.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // With indication set to null no ripple is drawn. A tap on an item without a description
        // is still received but does nothing.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                if (!hasDescription) return@clickable
                onExpandMoreDetail.invoke(debtType, info.id)
                isRotated.value = !isRotated.value
            }
        )
        return clickableModifier
    }
}

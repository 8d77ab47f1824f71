package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// The two pieces of ComposableSingletonsServiceDetailScreenKtClosure that the first commit does not hold:
// its row's click (without ripple, doing nothing, as ...InlinedNoRippleClickableClosure2x1x1x2x2) and its row's
// content, which nothing in the first commit shows (left empty).
fun ComposableSingletonsServiceDetailScreenKtLambda1InvokeInlinedNoRippleClickableClosure1x1(): @Composable (Modifier) -> Modifier = { modifier ->
    modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {})
}

val ComposableSingletonsServiceDetailScreenKtLambda1Closure1x2: LazyListScope.() -> Unit = {}

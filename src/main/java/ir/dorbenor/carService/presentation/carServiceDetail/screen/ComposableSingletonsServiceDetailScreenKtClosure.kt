/*
 * Builds a horizontally scrolling row that fills its parent, keeps 8 dp of padding on each side
 * and centers its items vertically. Both its extra modifier and its item content come from other
 * values in this package, and the Surface in ComposableSingletonsServiceDetailScreenKtClosure3
 * uses it as its content.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * Padding is applied after fillMaxSize, so the row takes the full size and the 8 dp sits inside
 * it. The composed factory is turned into a real modifier during composition, so what it builds
 * belongs to this LazyRow instance.
 */
val ComposableSingletonsServiceDetailScreenKtClosure: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)
                // clickable area without a ripple indication
                .composed(factory = ComposableSingletonsServiceDetailScreenKtLambda1InvokeInlinedNoRippleClickableClosure1x1()),
            verticalAlignment = Alignment.CenterVertically,
            content = ComposableSingletonsServiceDetailScreenKtLambda1Closure1x2,
        )
}

/*
 * Moves the walkthrough pager back one page with animation, launched on the given scope so invoke
 * returns before the scroll ends.
 */
package ir.dorbenor.walkThrough.presentation.screen

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalkThroughScreenWalkThroughScreenClosure2x1x3x2(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Scroll the pager back by one page
        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }
}

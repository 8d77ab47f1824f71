/*
 * Moves the walkthrough forward: before page index 2 it animates to the next page, and on page 2
 * it navigates to Home if the user is authenticated, else to Signup. invoke only launches this on
 * the given scope and returns before the scroll or navigation finishes.
 */
package ir.dorbenor.walkThrough.presentation.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalkThroughScreenWalkThroughScreenClosure2x1x3x1(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val uiState: State<WalkThroughUiState>,
    private val navController: NavController
) : suspend () -> Unit {
    override suspend fun invoke() {
        coroutineScope.launch {
            if (pagerState.currentPage == 2) {
                // A null flag, the default before the status is fetched, goes to Signup just like
                // false.
                if (uiState.value.isUserAuthenticated == true) {
                    navController.navigate("Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}")
                } else {
                    navController.navigate("Signup")
                }
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}

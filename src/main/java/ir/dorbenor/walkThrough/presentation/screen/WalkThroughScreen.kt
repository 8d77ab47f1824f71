/*
 * Shows a three-page swipeable walkthrough with a page indicator and a pair of buttons on top of
 * it. One pager state is shared by the pager, the indicator and both buttons, so a swipe or a
 * button tap moves all of them together. The screen reads the view model's UI state and asks the
 * view model to fetch the user's authentication status.
 */
package ir.dorbenor.walkThrough.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.NonOverScrollableComponent
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel

/**
 * The view model defaults to the Hilt-provided instance, and the navigation controller is only
 * passed on to the primary button's click handler.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun WalkThroughScreen(
    walkThroughViewModel: WalkThroughViewModel = hiltViewModel(),
    navController: NavController
) {
    ConfigStatusBar(true)
    val scope = rememberCoroutineScope()
    // This is the single source of the current page, and it is read by the pager, the indicator
    // and both buttons.
    val listState = rememberPagerState()
    // The State object is passed on, not its current value, so the click handler can read the
    // value at the time of the click.
    val uiState = walkThroughViewModel.uiState.collectAsState()

    // SideEffect runs after every successful recomposition, so the fetch repeats whenever the
    // screen recomposes, for example when a page change flips a button's label.
    SideEffect {
        walkThroughViewModel.fetchUserAuthenticationStatus()
    }

    Scaffold { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            NonOverScrollableComponent {
                // With reverseLayout the three pages (0 to 2) are laid out end to start, and each
                // page index is handed to walkThroughPage.
                HorizontalPager(
                    modifier = Modifier
                        .fillMaxSize(),
                    count = 3,
                    state = listState,
                    reverseLayout = true,
                    itemSpacing = 0.dp,
                    userScrollEnabled = true,
                ) { page ->
                    walkThroughPage(page)
                }
            }
            // The indicator is forced to right-to-left so its dots advance in the same direction
            // as the reversed pager. BiasAlignment(0f, 0.7f) centres it horizontally and places it
            // 85% of the way down the free vertical space, because (1 + 0.7) / 2 = 0.85.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = {
                    HorizontalPagerIndicator(
                        pagerState = listState,
                        modifier = Modifier.align(BiasAlignment(0f, 0.7f)).padding(16.dp),
                        activeColor = LocalColors.current.iGreen,
                        inactiveColor = LocalColors.current.iGreyLight.copy(0.5f),
                        indicatorWidth = 24.dp,
                        indicatorHeight = 6.dp,
                        spacing = 6.dp,
                        indicatorShape = RoundedCornerShape(100.dp)
                    )
                }
            )
            Row(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label depends on currentPage == 2, the last of the three pages. The click is
                // handled by a closure that receives the scope, pager state, UI state and
                // navController.
                CustomFillButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, bottom = 16.dp),
                    onClick = WalkThroughScreenWalkThroughScreenClosure2x1x3x1(scope, listState, uiState, navController),
                    text = if (listState.currentPage == 2) "ادامه" else "بعدی"
                )
                // Both buttons have weight 1f, so they split the width left after this 8dp gap
                // equally.
                Spacer(modifier = Modifier.width(8.dp))
                // This button is enabled only on pages 1 and 2 and disabled on the first page.
                CustomOutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp, bottom = 16.dp),
                    onClick = WalkThroughScreenWalkThroughScreenClosure2x1x3x2(scope, listState),
                    text = "قبلی",
                    enabled = listState.currentPage >= 1
                )
            }
        }
    }
}

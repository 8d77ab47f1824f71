/*
 * Scaffold body for the clearance screen: a tab row above a horizontal pager, both driven by the
 * same PagerState so that tab selection and swiping stay in step. The pager has one page per entry
 * in tabsData. Page 0 shows FirstTabContent and every other page shows SecondTabContent.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceUiState
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.theme.LocalColors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Written from its caller (ClearanceScreen) and its pieces (…Closure3x2x1x1 the tab indicator, …Closure3x2x1x2 the
// tabs): the two tabs over a pager of FirstTabContent (by national code) and SecondTabContent (past payments).
@OptIn(ExperimentalPagerApi::class)
class ClearanceScreenClearanceScreenClosure3x2(
    val tabIndex: AtomicReference<Int?>,
    val tabsData: List<String>,
    val pageState: PagerState,
    val coroutineScope: CoroutineScope,
    val model: ClearanceViewModel,
    val uiState: State<ClearanceUiState>,
) {
    /**
     * Called as the Scaffold's content with its padding, which is applied so the content is not
     * drawn under the scaffold's bars.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The selected tab is read from pageState.currentPage, so swiping the pager moves the
            // indicator. Tab taps go through the tabs closure, which receives the scope and
            // pageState so it can move the pager.
            TabRow(
                selectedTabIndex = pageState.currentPage,
                backgroundColor = LocalColors.current.iWhite,
                indicator = { ClearanceScreenClearanceScreenClosure3x2x1x1(pageState)(it) },
            ) {
                ClearanceScreenClearanceScreenClosure3x2x1x2(tabsData, tabIndex, coroutineScope, pageState)()
            }
            HorizontalPager(count = tabsData.size, state = pageState) { page ->
                if (page == 0) FirstTabContent(model) else SecondTabContent(model)
            }
        }
    }
}

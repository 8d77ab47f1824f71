/*
 * Draws the tab row's selection indicator. pagerTabIndicatorOffset ties its position to pageState,
 * so the indicator follows the pager while it swipes, including between two tabs, rather than
 * jumping only when a tab is selected.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
class ClearanceScreenClearanceScreenClosure3x2x1x1(
  val pageState: PagerState
) : @Composable (List<TabPosition>) -> Unit {
  @Composable
  override fun invoke(tabPositions: List<TabPosition>) {
    TabRowDefaults.Indicator(
      modifier = Modifier.pagerTabIndicatorOffset(pageState, tabPositions))
  }
}

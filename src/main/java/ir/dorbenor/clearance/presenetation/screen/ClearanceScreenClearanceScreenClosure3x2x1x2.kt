/*
 * Emits one Tab for each title in tabsData, to serve as the content of a tab row. A tab is drawn
 * as selected when its index equals the page held in tabIndex. Background, content colors and text
 * style come from the theme's composition locals.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.background
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class ClearanceScreenClearanceScreenClosure3x2x1x2(
    val tabsData: List<String>,
    val tabIndex: AtomicReference<Int?>,
    val coroutineScope: CoroutineScope,
    val pageState: PagerState
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    tabsData.forEachIndexed { index, tab ->
      Tab(
          selected = tabIndex.get() == index,
          onClick = { coroutineScope.launch { pageState.animateScrollToPage(index) } },
          modifier = Modifier.background(LocalColors.current.iWhite),
          selectedContentColor = LocalColors.current.iBlueDark,
          unselectedContentColor = LocalColors.current.iBlue,
          text = {
            RTLText(
                text = tab,
                style = LocalTypography.current.caption,
            )
          })
    }
  }
}

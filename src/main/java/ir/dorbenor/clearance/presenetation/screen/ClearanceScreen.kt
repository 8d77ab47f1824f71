/*
 * Shows the clearance screen as a full-size right-to-left scaffold with a back-navigating top bar
 * and a tabbed pager body built by ClearanceScreenClearanceScreenClosure3x2. It reads the view
 * model's UI state as Compose state and keeps the pager state and a coroutine scope across
 * recompositions. It hands these, with the tab titles, to the content builder. When the clearance
 * state turns to success, the cars from carsInfo are copied into a local list. The system back
 * action and the top bar's back button both navigate up.
 */
package ir.dorbenor.clearance.presenetation.screen

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.widget.SimpleTopBar

import java.util.concurrent.atomic.AtomicReference

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ClearanceScreen(
        navController: NavController,
        model: ClearanceViewModel = hiltViewModel(),
) {
  val keyboard = LocalSoftwareKeyboardController.current

  // Reading uiState.value during composition subscribes this screen, so each new state recomposes
  // it and restarts the effect keyed on that value.
  val uiState = model.uiState.collectAsState()

  // Two tab titles whose list order matches the pager pages, index 0 first.
  val tabsData =
      listOf(
          "\u0627\u0632 \u0637\u0631\u06cc\u0642 \u06a9\u062f \u0645\u0644\u06cc",
          "\u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0627\u06cc \u06af\u0630\u0634\u062a\u0647")

  val cars = arrayListOf<Car>()

  // Collects the cars info once the clearance request has succeeded.
  LaunchedEffect(uiState.value) {
    when (uiState.value.clearance) {
      UiState.Empty -> {}
      is UiState.Error -> {}
      UiState.Loading -> {}
      is UiState.Success -> {
        // The !! throws if success arrives while the carsInfo value is still null.
        cars.addAll(uiState.value.carsInfo.second.value!!)
      }
    }
  }

  val pageState = rememberPagerState()

  val coroutineScope = rememberCoroutineScope()

  // Holds the page read at composition time, and the tab row marks the tab whose index equals it
  // as selected.
  val tabIndex = AtomicReference<Int?>(pageState.currentPage)

  val focusManager = LocalFocusManager.current

  // Clears focus from any focused field before leaving the screen.
  BackHandler {
    focusManager.clearFocus()
    navController.navigateUp()
  }

  // Forces right-to-left layout for the whole scaffold, so the tabs and the top bar run from the
  // right edge.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
          SimpleTopBar(
              elevation = 0.dp,
              onNavigateBack = {
                navController.navigateUp()
                keyboard?.hide()
              })
        },
        content = {
            ClearanceScreenClearanceScreenClosure3x2(
                tabIndex, tabsData, pageState, coroutineScope, model, uiState)(it) })
  }
}

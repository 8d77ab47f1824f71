/*
 * City picker for the profile. On first composition it starts observing the profile flow and
 * fetches the city list. The state's cities value chooses the body: a searchable list, a retry
 * button or a loading indicator. A chosen city is stored as selected and then sent as the
 * profile's city, both in one coroutine on the view model's scope, and an info dialog is drawn
 * over the body while its flag is set.
 */
package ir.dorbenor.citySelection.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModel
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModelSetSelectedCityClosure
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModelUpdateProfileCityClosure
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import kotlinx.coroutines.launch

// Missing from the first commit (CitySelectionRoute calls it): written from its closures
// (CitySelectionScreenCitySelectionScreenClosure4x1 the back action, 5x1x1 the list with its search bar, 5x1x2 the
// retry, 5x1x3 and 5x1x4x1 the info dialog's buttons) and CitySelectionScreenComposables. While a search text is
// typed the list is the view model's filteredCities. Picking a city stores it as the selected one and sends it with
// the profile (CitySelectionViewModelUpdateProfileCityClosure); observeProfileFlow then goes back with the message.
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CitySelectionScreen(navController: NavController, viewModel: CitySelectionViewModel = hiltViewModel()) {
    val keyboard = LocalSoftwareKeyboardController.current
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so both calls run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.observeProfileFlow(navController)
        viewModel.fetchCities()
    }

    // Launched in viewModelScope rather than the composition's scope, so the save and the profile
    // update continue if the screen leaves composition. Storing the selected city runs before the
    // profile update, in the same coroutine.
    val onListItemPressed: (CityListModel) -> Unit = { city ->
        viewModel.viewModelScope.launch {
            CitySelectionViewModelSetSelectedCityClosure(viewModel, city)(this)
            CitySelectionViewModelUpdateProfileCityClosure(viewModel, city.cityId!!)(this)
        }
    }

    // Forces a right-to-left layout for the whole screen, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                SimpleTopBar(
                    title = "انتخاب شهر",
                    showTitle = true,
                    onNavigateBack = CitySelectionScreenCitySelectionScreenClosure4x1(navController, keyboard),
                )
            },
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
        ) { padding ->
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                // Read once, so every branch below works on the same snapshot of the state.
                val state = uiState.value
                // Success draws the list, Error draws a refresh button whose click retries through
                // the retry closure, and any other state shows the indicator.
                when (state.cities) {
                    is UiState.Success -> {
                        // With no search text (null, empty or whitespace), the full list is shown;
                        // otherwise filteredCities is wrapped in a new Success. For example, a
                        // searchText of " " still shows every city.
                        val shown = if (state.searchText.isNullOrBlank()) state.cities else UiState.Success(state.filteredCities)
                        // Search text changes and the info dialog toggle reach the view model
                        // through these lambdas, and rows report presses to onListItemPressed.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            content = CitySelectionScreenCitySelectionScreenClosure5x1x1(
                                shown,
                                uiState,
                                { viewModel.onSearchTextChanged(it) },
                                { viewModel.setInfoDialogVisibility(it) },
                                viewModel,
                                onListItemPressed,
                            ),
                        )
                    }
                    is UiState.Error -> TextButton(
                        onClick = { coroutineScope.launch { CitySelectionScreenCitySelectionScreenClosure5x1x2(viewModel)() } },
                        content = CitySelectionScreenComposables.refreshIcon,
                    )
                    else -> CitySelectionScreenComposables.loadingIndicator()
                }
            }
            // Placed after the Box in the Scaffold content, so it is drawn over the list; only its
            // confirm button is shown.
            if (uiState.value.isInfoDialogVisible) {
                CustomDialog(
                    title = "انتخاب شهر",
                    onDismiss = CitySelectionScreenCitySelectionScreenClosure5x1x3(viewModel),
                    onConfirm = CitySelectionScreenCitySelectionScreenClosure5x1x4x1 { viewModel.setInfoDialogVisibility(it) },
                    showConfirmButton = true,
                    showDismissButton = false,
                )
            }
        }
    }
}

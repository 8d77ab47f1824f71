/*
 * Shows a paged list of car service records inside a Material scaffold, with a right-to-left top
 * bar and a floating button that navigates to the add-service route. CarServiceScreen gets a Hilt
 * view model scoped to the current ViewModelStoreOwner and passes it to CarServiceContent. The
 * content keeps the loaded list, total row count, current page and refresh status as remembered
 * state, and passes the state holders themselves to viewModel.loadCarServices. A scroll observer
 * requests the next page when the end of the list is visible. An empty-state hint and a loading
 * indicator are overlaid on the list based on those same state values.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * The scaffold's inner padding is not applied. The content Box adds its own 56dp bottom padding
 * instead, so the last rows are not hidden behind the bottom area.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CarServiceContent(
    navController: NavController,
    viewModel: CarServiceViewModel
) {
    ConfigStatusBar()
    val scaffoldState = rememberScaffoldState()
    val screens = listOf(Screen.HomeScreen, Screen.CarServiceScreen)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The top bar is wrapped in an Rtl layout direction, so it mirrors for
                // right-to-left text whatever the device locale is.
                CarServiceTopBar(
                    onNavigateUp = {
                        navController.navigateUp()
                    }
                )
            }
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    navController.navigate(Screen.AddCarServiceScreen.route)
                },
                backgroundColor = LocalColors.current.iBlueDark,
                contentColor = LocalColors.current.iWhite,
                content = {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                },
            )
        },
        content = {
            val coroutineScope = rememberCoroutineScope()
            val carServiceList = remember { mutableStateOf(emptyList<CarServiceModel>()) }
            val totalRows = remember { mutableStateOf(Int.MAX_VALUE) }
            val refreshStatus = remember { mutableStateOf<String?>(null) }
            val currentPage = remember { mutableStateOf(0) }

            val lazyListState = rememberLazyListState()

            val loadNextPage: suspend () -> Unit = {
                viewModel.loadCarServices(currentPage, totalRows, refreshStatus, carServiceList)
            }

            LaunchedEffect(lazyListState) {
                // The flow emits only when the last visible index changes, and uses 0 when nothing
                // is laid out. Because totalRows starts at Int.MAX_VALUE, an empty list gives 0 >=
                // -1 and 0 < MAX, so the first page is requested right away. With 20 items loaded
                // and totalRows 45, the next page is requested once index 19 is visible.
                snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                    .collect { lastVisibleIndex ->
                        // Request the next page once the end of the loaded items is reached
                        if (lastVisibleIndex >= carServiceList.value.size - 1 &&
                            carServiceList.value.size < totalRows.value
                        ) {
                            // Loading runs in the remembered composition scope instead of inside
                            // collect. This keeps the collector free to receive later scroll
                            // indices while a page is still loading.
                            coroutineScope.launch { loadNextPage() }
                        }
                    }
            }
            val buttonTextStyle = LocalTypography.current.button.copy(
                color = LocalColors.current.iErrorColor
            )

            Box(
                modifier = Modifier
                    .padding(bottom = 56.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The list state holder is passed rather than its value, so the items block
                    // reads the current list each time it recomposes.
                    carServiceItems(
                        carServiceList,
                        viewModel,
                        buttonTextStyle,
                        navController
                    )
                }
                // totalRows is 0 only after a load has set it, because its initial value is
                // Int.MAX_VALUE. The hint therefore never shows before the first response.
                if (totalRows.value == 0) {

                    // This Box fills the same area as the LazyColumn and is drawn after it, so the
                    // hint sits on top of the empty list.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        val style =
                            LocalTypography.current.content.copy(
                                color = LocalColors.current.iTextColorNonSignificant
                            )
                        RTLText(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 16.dp),
                            textAlign = TextAlign.Center,
                            text = "در اینجا می‌توانید سرویس‌های خودروی خود مانند روغن موتور، فیلتر هوا و … را ثبت کنید.\n" +
                                    " تا چک کردنشان را به شما یادآوری کنیم.",
                            style = style,
                            color = LocalColors.current.iBlack
                        )
                    }
                }

                // The spinner shows only while no items are loaded and refreshStatus holds
                // non-blank text. Once any item arrives it hides, even if refreshStatus is still
                // set.
                val showLoading = carServiceList.value.isEmpty() && refreshStatus.value.isNullOrBlank().not()
                if (showLoading) {
                    CustomLoading(Modifier.align(Alignment.Center), showLoading)
                }

            }
        }
    )
}

@Composable
fun CarServiceScreen(
    navController: NavController
) {
    // If no owner is provided, checkNotNull throws IllegalStateException with this message. The
    // value named context is the ViewModelStoreOwner, not an Android Context.
    val context = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoping to that owner means later recompositions get the same view model instance for as
    // long as the owner lives.
    val viewModel: CarServiceViewModel = hiltViewModel(viewModelStoreOwner = context)
    CarServiceContent(
        navController = navController,
        viewModel
    )
}

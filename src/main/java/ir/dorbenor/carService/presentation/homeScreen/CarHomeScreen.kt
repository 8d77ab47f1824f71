/*
 * Builds the car-service home screen as a full-size Scaffold. The bottom bar receives the two
 * navigation screens and a flag derived from the view model's UI state. The content is built by
 * CarHomeScreenCarServiceHomeScreenClosure2x1 from that state, two feature tiles, the current
 * density, the sheet-opening callback and the view model. State flows from model.uiState into both
 * the bar flag and the content, and clicks flow back through model.setCarSelectionSheetVisibility
 * or route navigation on navController. The content is always laid out left to right, whatever the
 * device's layout direction.
 */
package ir.dorbenor.carService.presentation.homeScreen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.R
import ir.dorbenor.carService.presentation.model.CarServiceHomeScreenItemInfo
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.util.ConfigStatusBar

/**
 * The content lambda never reads the Scaffold's inner padding, so this lint warning is silenced.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CarServiceHomeScreen(
    navController: NavController,
    model: CarHomeServiceViewModel = hiltViewModel(),
    navigate: (Screen) -> Unit
) {
    ConfigStatusBar()

    val state = rememberScaffoldState()
    val bottomNavigationItems = listOf(
        Screen.HomeScreen,
        Screen.CarServiceHomeScreen
    )
    // Collected as Compose State, so reading uiState.value in the derived state and in the content
    // recomposes on each new emission.
    val uiState = model.uiState.collectAsState()

    val imageHeight by remember { derivedStateOf(CarHomeScreenCarServiceHomeScreenImageHeightClosure2x1) }
    val density = LocalDensity.current

    // This callback only opens the sheet; nothing on this screen passes false.
    val onCarSheetClick = {
        model.setCarSelectionSheetVisibility(true)
    }
    // Holds the negation of isCarSelectionSheetVisible, so the bottom bar gets true while the
    // sheet is hidden and false while it is shown.
    val isSheetVisibility by remember(uiState) { derivedStateOf { !uiState.value.isCarSelectionSheetVisible } }
    // Routes are plain strings that must match destinations in navController's graph, or navigate
    // throws.
    val onCarServicesPress = { navController.navigate("ServiceScreen") }
    val onFuelRegistrationPress = { navController.navigate("FuelTrackerListScreen") }
    val carServiceHomeScreenItemInfoList = listOf(
        CarServiceHomeScreenItemInfo(
            title = "سرویس‌های خودرو",
            description = "خدمات نگهداری ماشین، مانند تعویض روغن موتور، تعویض فیلترهای هوا و ... را ثبت کرده و چک کنید.",
            icon = R.drawable.ic_car_services,
            onPress = onCarServicesPress
        ),
        CarServiceHomeScreenItemInfo(
            title = "ثبت سوخت خودرو",
            description = "می‌توانید پس از هربار سوخت‌رسانی به خودروی خود، مقدار و هزینه را ثبت و تاریخچه‌ی آن را مشاهده کنید. ",
            icon = R.drawable.ic_gas_record,
            onPress = onFuelRegistrationPress
        )
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = state,
        bottomBar = { CarHomeBottomBar(navController, bottomNavigationItems, isSheetVisibility) },
        content = {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                content = CarHomeScreenCarServiceHomeScreenClosure2x1(
                    uiState,
                    carServiceHomeScreenItemInfoList,
                    density,
                    onCarSheetClick,
                    model
                )
            )
        }
    )
}

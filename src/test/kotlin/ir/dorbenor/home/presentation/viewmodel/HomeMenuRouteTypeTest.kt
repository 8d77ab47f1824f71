/*
 * One HomeViewModel, with an empty car flow, is paired with a real NavHostController whose graph
 * holds Home, Transactions, Debts, PolicePenalty and a WebView route. tap() calls
 * onMenuItemClicked, and each test then reads the route on top of the back stack. Only
 * WebEngageRepository.trackEvent is overridden, and it records events in trackedEvents. JUnit
 * makes a new instance for each test, so each one starts at Home with a fresh view model, which is
 * cancelled afterwards.
 */
package ir.dorbenor.home.presentation.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.entity.car.AttributionTracker
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.testing.fake
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a server-driven menu item goes where its `route_type` says (HomeViewModel.onMenuItemClicked). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeMenuRouteTypeTest {

    /**
     * Shared by the NavHostController and by the DataStoreManager behind CachedLinkRepositoryImpl.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Event name with attributes, in the order trackEvent received them.
     */
    private val trackedEvents = mutableListOf<Pair<String, Map<String, String>>>()

    private val viewModel = HomeViewModel(
        homeRepository = fake("getDrawerItemsFlow" to MutableStateFlow(null), "fetchBottomNavItems" to DataResult.Success(BottomNavItemsResponse(emptyList()))),
        carRepository = fake(
            "getCarsInfoFlow" to MutableStateFlow(null to null),
            "getHeaderImageUrlFlow" to MutableStateFlow(DataResult.Success(null)),
            "fetchDefaultMainMenu" to DataResult.Error(ApiErrorBody()),
        ),
        appRepository = fake("getFeatureAvailabilityFlow" to MutableStateFlow(null)),
        autoPayRepository = fake(),
        profileRepository = fake("getProfileFlow" to MutableStateFlow(null)),
        rateAppRepository = fake(),
        dataResultMapper = DataResultMapper(),
        showAlertUseCase = ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)),
        analyticsService = AnalyticsServiceWrapper(fake(), fake()),
        savedStateHandle = SavedStateHandle(),
        webEngageRepository = object : WebEngageRepository by fake() {
            // Records the event instead of sending it, so the test can see what the view model
            // passed after its processing.
            override fun trackEvent(eventName: String, attributes: Map<String, String>) {
                trackedEvents += eventName to attributes
            }
        },
        previousInquiryRepository = fake(),
        cachedLinkRepository = CachedLinkRepositoryImpl(DataStoreManager(context)),
        autoLoginRepository = fake(),
        ioDispatcher = Dispatchers.Unconfined,
    )

    /**
     * ComposeNavigator has to be registered before the graph is set, because composable
     * destinations need it.
     */
    private val navController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        // Home is the start, so route stays "Home" whenever a tap does not navigate.
        graph = createGraph(startDestination = "Home") {
            composable("Home") {}
            composable("Transactions") {}
            composable("Debts") {}
            composable("PolicePenalty") {}
            // url is required and title nullable; route reports this pattern, not the filled-in
            // address.
            composable(
                "WebView/{url}?title={title}",
                arguments = listOf(
                    navArgument("url") { type = NavType.StringType },
                    navArgument("title") { type = NavType.StringType; nullable = true },
                ),
            ) {}
        }
    }

    /**
     * The pattern of the top destination, or null with an empty back stack.
     */
    private val route get() = navController.currentBackStackEntry?.destination?.route

    /**
     * goesTo is passed as the item's target; title and tracker default to null.
     */
    private fun tap(routeType: CarMainMenuRouteType, goesTo: String, title: String? = null, tracker: AttributionTracker? = null) =
        viewModel.onMenuItemClicked("menu_item", routeType, goesTo, navController, title, tracker)

    @After
    fun tearDown() = viewModel.viewModelScope.cancel()

    @Test
    fun activityItemsNavigateToTheirRoute() {
        tap(CarMainMenuRouteType.Activity, "Transactions")
        assertEquals("Transactions", route)
    }

    @Test
    fun webViewItemsOpenTheWebViewOnTheirUrlAndTitle() {
        tap(CarMainMenuRouteType.WebView, "https://app.example/auto-pay?from=menu", title = "autopay")
        assertEquals("WebView/{url}?title={title}", route)
        val arguments = navController.currentBackStackEntry!!.arguments!!
        // The url, query string included, comes back unchanged in the back-stack arguments.
        assertEquals("https://app.example/auto-pay?from=menu", arguments.getString("url"))
        assertEquals("autopay", arguments.getString("title"))
    }

    @Test
    fun fragmentItemsOpenOnlyDebtsAndPolicePenalty() {
        // "Clearance" has no destination in the graph, and the route stays Home.
        tap(CarMainMenuRouteType.Fragment, "Clearance")
        assertEquals("Home", route)
        tap(CarMainMenuRouteType.Fragment, "Debts")
        assertEquals("Debts", route)
        tap(CarMainMenuRouteType.Fragment, "PolicePenalty")
        assertEquals("PolicePenalty", route)
    }

    @Test
    fun sheetItemsOpenTheAddCarSheetWithoutNavigating() {
        tap(CarMainMenuRouteType.Sheet, "AddCar")
        // The sheet flag is expected as the pair null with true, and no navigation happens.
        assertEquals(null to true, viewModel.uiState.value.isAddUpdateCarSheetVisible)
        assertEquals("Home", route)
    }

    @Test
    fun anAttributionTrackerIsSentToWebEngageWithoutQuotes() {
        // The name and the attributes are quoted inside the strings here.
        tap(
            CarMainMenuRouteType.Activity, "Transactions",
            tracker = AttributionTracker("Menu Clicked", mapOf("\"Menu Title\"" to "\"Transactions\"")),
        )
        // They arrive at trackEvent with those quote characters removed.
        assertEquals(listOf("Menu Clicked" to mapOf("Menu Title" to "Transactions")), trackedEvents)
    }
}

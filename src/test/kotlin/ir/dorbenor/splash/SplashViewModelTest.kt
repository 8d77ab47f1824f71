/*
 * Builds SplashViewModel from the real repositories and data sources over Retrofit aimed at a
 * Backend started for each test, then waits on uiState for the state each test expects. The
 * backend's versionPolicy and failNext decide what the checks return. The DataStore, cleared
 * before and after each test, holds the first-launch flag and the token that choose the
 * destination. Main is swapped for an unconfined test dispatcher, so view-model work on Main runs
 * at once.
 */
package ir.dorbenor.splash

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.di.module.DataDogModule
import ir.dorbenor.core.di.module.NetworkModule
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSourceImpl
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.dataSource.util.SplashResponseMapper
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.presentation.screen.dismissNeedsUpdateAndNavigate
import ir.dorbenor.splash.presentation.viewModel.SplashUiState
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel
import ir.dorbenor.stubs.backend.Backend
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The version gate of the splash (SplashViewModel, with its repositories) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * A new backend for each test, started in start() and stopped in stop().
     */
    private lateinit var backend: Backend
    /**
     * The store the local data sources are given, so the test can seed and read the flag and token
     * the view model uses.
     */
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())

    @Before
    fun start() {
        backend = Backend.start()
        // Work the view model launches on Main then runs eagerly on the calling thread instead of
        // waiting on the main looper.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // A cleared store reads as a first launch, as the force-update test asserts.
        runBlocking { dataStore.clearPrefs() }
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        backend.stop()
        runBlocking { dataStore.clearPrefs() }
    }

    /**
     * Each call builds a new view model and so a new start-up run over the shared store; tests
     * call it more than once to see how one run's stored state changes the next.
     */
    private fun splashViewModel(): SplashViewModel {
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule.provideMoshi())).build()
        val apiRunner = ApiRunner(
            DataExceptionMapper(NetworkModule.provideApiErrorBodyConverter(retrofit), DataDogModule.provideDataDogLogger())
        )
        val io = Dispatchers.IO
        return SplashViewModel(
            SplashRepositoryImpl(
                SplashRemoteDataSourceImpl(retrofit.create(SplashApi::class.java), SplashResponseMapper(), apiRunner),
                SplashLocalDataSourceImpl(dataStore, apiRunner),
                io,
            ),
            AuthRepositoryImpl(AuthLocalDataSourceImpl(dataStore), io),
            AppRepositoryImpl(AppRemoteDataSourceImpl(NetworkModule.provideAppApi(retrofit), apiRunner), AppLocalDataSourceImpl(dataStore, apiRunner), io),
        )
    }

    /**
     * uiState.first(condition) suspends until an emitted state matches, and withTimeout turns a
     * state that never comes into a failure after DorbenorAppRule.TIMEOUT (60 000 ms) instead of a
     * hang.
     */
    private fun SplashViewModel.awaitState(condition: (SplashUiState) -> Boolean): SplashUiState =
        runBlocking { withTimeout(DorbenorAppRule.TIMEOUT) { uiState.first(condition) } }

    private val isFirstLaunch get() = runBlocking { dataStore.isFirstLaunch.first() }

    @Test
    fun forceUpdateShowsTheBlockingDialogAndGoesNowhere() {
        // Minimum and latest raised to 9.0.0: the run is expected to end on the blocking dialog.
        backend.state.versionPolicy = backend.state.versionPolicy.copy(minimum = "9.0.0", latest = "9.0.0")
        val state = splashViewModel().awaitState { it.showForceUpdateDialog == true }

        assertEquals(backend.state.versionPolicy.forceUpdateMessage, state.versionResponse?.message)
        assertEquals("https://play.google.com/store/apps/details?id=ir.dorbenor", state.versionResponse?.downloadLink)
        // No destination and the first-launch flag still set: the gate stops before routing and
        // before the flag is stored.
        assertNull(state.navigateDestination)
        assertTrue(isFirstLaunch)
    }

    @Test
    fun needsUpdateShowsADialogWhoseDismissLeadsOn() {
        // Only latest raised: the optional-update dialog shows instead of the forced one.
        backend.state.versionPolicy = backend.state.versionPolicy.copy(latest = "9.0.0")
        val model = splashViewModel()
        model.awaitState { it.showNeedsUpdateDialog == true }

        // dismissNeedsUpdateAndNavigate returns the dismiss action; invoking it closes the dialog
        // and routes on.
        dismissNeedsUpdateAndNavigate(model)()
        val state = model.awaitState { it.navigateDestination != null }
        assertFalse(state.showNeedsUpdateDialog!!)
        // The cleared store counts as a first launch, so routing goes to the walk-through.
        assertEquals(Screen.WalkThroughScreen, state.navigateDestination)
    }

    @Test
    fun upToDateRoutesByFirstLaunchThenByStoredToken() {
        // The first run routes a first launch to the walk-through and clears the flag that the
        // next runs read.
        assertEquals(Screen.WalkThroughScreen, splashViewModel().awaitState { it.navigateDestination != null }.navigateDestination)
        assertFalse(isFirstLaunch)

        // Not a first launch and no token stored: sign-up.
        assertEquals(Screen.SignupScreen, splashViewModel().awaitState { it.navigateDestination != null }.navigateDestination)

        // A token issued by the backend's signIn is stored, so the next run routes home.
        runBlocking { dataStore.storeUserAuthToken(backend.state.signIn("09120000002")["access_token"] as String) }
        assertEquals(Screen.HomeScreen, splashViewModel().awaitState { it.navigateDestination != null }.navigateDestination)
    }

    @Test
    fun failedChecksOfferARetryThatStartsOver() {
        // Only the next version request fails; the retry's succeeds.
        backend.failNext("version")
        val model = splashViewModel()
        val failed = model.awaitState { it.startUpError != null }
        // startUpError pairs the button's label with the action that restarts the checks.
        assertEquals("تلاش مجدد", failed.startUpError!!.first)
        assertNull(failed.navigateDestination)

        failed.startUpError!!.second()
        assertEquals(Screen.WalkThroughScreen, model.awaitState { it.navigateDestination != null }.navigateDestination)

        // after the first launch the feature flags are fetched too; their failure also offers the retry
        backend.failNext("app/featureAvailability")
        assertEquals("تلاش مجدد", splashViewModel().awaitState { it.startUpError != null }.startUpError!!.first)
    }
}

package ir.dorbenor.testing

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.firebase.FirebaseApp
import ir.dorbenor.BuildConfig
import ir.dorbenor.app.presentation.MainActivity
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import ir.dorbenor.stubs.backend.Backend
import java.net.ServerSocket
import java.net.URI
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app as Android starts it, for job tests: the backend stand-in in-process, then `CustomApplication`
 * and `MainActivity` with the real Hilt graph, under Robolectric.
 *
 *     @RunWith(RobolectricTestRunner::class)
 *     class MyJobTest {
 *         @get:Rule val app = DorbenorAppRule { dataStore.storeFirstLaunchStatus(false) }  // runs before the activity
 *         @Test fun job() {
 *             app.waitForText("...")                   // the screen; app.compose for taps and asserts
 *             app.backend.state...                     // what the stand-in recorded
 *         }
 *     }
 *
 * Order (a RuleChain, backend outside): start the backend, point the app at it, start Firebase, clear the
 * DataStore (one per process under Robolectric) and the replayed push route, run [beforeLaunch], launch
 * MainActivity ([compose]); after the test, close the activity and stop the backend. BuildConfig reads
 * `dorbenor.api.baseUrl` once per JVM, so the port is picked once (a free one) and every test's backend uses it.
 */
class DorbenorAppRule(
    /** The intent MainActivity starts with (a deep link, say); null: the launcher's. */
    launchIntent: Intent? = null,
    private val beforeLaunch: suspend DorbenorAppRule.() -> Unit = {},
) : TestRule {

    lateinit var backend: Backend
        private set

    /**
     * The compose rule that launches MainActivity; `compose.activity` is the activity. Its effects run on a
     * StandardTestDispatcher, driven from the main thread as on a device (the default, an unconfined one, would
     * resume a `LaunchedEffect` collector on the thread that emitted, e.g. a push route from the IO scope).
     */
    @OptIn(ExperimentalTestApi::class)
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        if (launchIntent == null) createAndroidComposeRule(MainActivity::class.java, effectContext = StandardTestDispatcher())
        else AndroidComposeTestRule(
            ActivityScenarioRule(launchIntent.setClassName(BuildConfig.APPLICATION_ID, MainActivity::class.java.name)),
            StandardTestDispatcher(),
        ) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }

    /** The app's DataStore (the same one the app reads). */
    val dataStore: DataStoreManager by lazy { DataStoreManager(ApplicationProvider.getApplicationContext()) }

    private val backendRule = object : ExternalResource() {
        override fun before() {
            // Set once per JVM: BuildConfig has already read the property by the next test, so
            // later tests keep this port.
            if (System.getProperty(BASE_URL_PROPERTY) == null) {
                val port = ServerSocket(0).use { it.localPort }
                System.setProperty(BASE_URL_PROPERTY, "http://localhost:$port/api/v1/app/")
            }
            // The port comes from BuildConfig, the address the app calls, not from the property.
            backend = Backend.start(port = URI(BuildConfig.API_BASE_URL).port)
            startFirebase()
            // process-wide: a push route of an earlier test would be replayed into this one
            FirebaseEventFlows.fcmDeeplinkFlow.resetReplayCache()
            // `beforeLaunch` is a suspend block and must finish before the compose rule launches
            // the activity.
            runBlocking {
                dataStore.clearPrefs()
                beforeLaunch()
            }
        }

        // Runs after the compose rule has closed the activity, since this rule is the outer one.
        override fun after() = backend.stop()
    }

    // Firebase's init provider (in the manifest) starts the default FirebaseApp when the application starts; the
    // FirebaseApp of an earlier test in this JVM would still hold that test's application, so start it again.
    private fun startFirebase() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backendRule).around(compose).apply(base, description)

    /** Waits until [text] is on the screen (merged or unmerged semantics). */
    fun waitForText(text: String, timeoutMillis: Long = TIMEOUT) = waitUntil(timeoutMillis) { hasText(text) }

    /** Waits until [text] is no longer on the screen. */
    fun waitForNoText(text: String, timeoutMillis: Long = TIMEOUT) = waitUntil(timeoutMillis) { !hasText(text) }

    /**
     * Waits until [condition] holds. Robolectric's main-looper clock stands still unless moved: each check moves it
     * by [LOOPER_STEP_MILLIS], so delays of coroutines on the main thread (view models) run out; unless the test
     * holds the compose clock, each check also moves that by a frame, so queued effects run.
     */
    fun waitUntil(timeoutMillis: Long = TIMEOUT, condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis) {
            // Each check moves the main looper 100 ms, so pending main-thread delays run out.
            ShadowLooper.idleMainLooper(LOOPER_STEP_MILLIS, TimeUnit.MILLISECONDS)
            // When `autoAdvance` is false the test holds the compose clock, and it is left alone.
            if (compose.mainClock.autoAdvance) compose.mainClock.advanceTimeByFrame()
            condition()
        }

    // The unmerged tree also finds text inside merged nodes, such as a button's label.
    fun hasText(text: String): Boolean =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    companion object {
        // The system property that holds the API base URL BuildConfig reads.
        const val BASE_URL_PROPERTY = "dorbenor.api.baseUrl"
        /** Wall clock for what is expected to appear (a wait returns as soon as it does): room for a slow, shared machine. */
        const val TIMEOUT = 60_000L
        // How far each wait check moves the main looper.
        const val LOOPER_STEP_MILLIS = 100L
    }
}

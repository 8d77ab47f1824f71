package ir.dorbenor.app.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import dagger.hilt.android.AndroidEntryPoint
import ir.dorbenor.BuildConfig
import ir.dorbenor.core.theme.AppThemeComposable
import ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val paymentTypeViewModel: PaymentTypeViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalyticsService: CustomFirebaseAnalyticsService

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app, whatever the system dark-theme setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Pin the font scale so the system text size does not affect the layout
        val configuration = resources.configuration
        configuration.fontScale = 1f
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        // With fontScale pinned to 1, scaledDensity equals density, so sp and dp match; at density
        // 2.75, 14sp and 14dp are both 38.5px.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
        val analytics = Firebase.analytics
        // The injected analytics service gets its Firebase instance here, so it has one only after
        // this activity's onCreate has run.
        firebaseAnalyticsService.analytics = analytics

        // Draws content edge to edge behind the system bars, so the Compose UI must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val intent = intent
        // Handles a launch intent carrying a route. onResume calls processIntent again, and the
        // extra is removed on first use, so the route is emitted only once.
        processIntent(intent)
        // Lets the payment view model follow this activity's lifecycle events.
        lifecycle.addObserver(paymentTypeViewModel)

        // Local function that the payment callback below captures. It picks the review path from
        // BuildConfig.BRAND. "AppGallery" and any unlisted brand do nothing.
        fun storeNavigateToReview() {
            when (BuildConfig.BRAND) {
                "CafeBazaar" -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Tries the store app's own deep link first. If no activity can open it,
                        // ActivityNotFoundException sends the user to the store's web page.
                        intent.data = "bazaar://details?id=ir.dorbenor".toUri()
                        intent.setPackage("com.farsitel.bazaar")
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        openWebPage("https://cafebazaar.ir/app/ir.dorbenor.mycarapp")
                    }
                }

                "MyKet" -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = "myket://comment?id=ir.dorbenor".toUri()
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        openWebPage("https://myket.ir/app/ir.dorbenor.mycarapp")
                    }
                }

                "GooglePlay" -> {
                    // Uses the Play in-app review API. The launch result is ignored, since the
                    // flow completes whether or not a review was shown. Only a failed request
                    // falls back to the store web page.
                    val manager = ReviewManagerFactory.create(this)
                    val requestFlow = manager.requestReviewFlow()
                    requestFlow.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            val reviewInfo = request.result
                            val flow = manager.launchReviewFlow(this, reviewInfo)
                            flow.addOnCompleteListener { _ -> }
                        } else {
                            openWebPage("https://play.google.com/store/apps/details?id=ir.dorbenor")
                        }
                    }
                }

                "AppGallery" -> {}

                "Website" -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = "bazaar://details?id=ir.dorbenor".toUri()
                        intent.setPackage("com.farsitel.bazaar")
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        openWebPage("https://cafebazaar.ir/app/ir.dorbenor.mycarapp")
                    }
                }
            }
        }

        setContent {
            AppThemeComposable {
                // Called from the UI after a payment button press, which starts the brand-specific
                // review flow.
                DorbenorApp(goToStoreAfterPaymentPressed = {
                    storeNavigateToReview()
                })
            }
        }
    }

    fun processIntent(intent: Intent) {
        val bundle = intent.extras
        // Returns early when there is no "route" extra. A non-String value stored under that key
        // would make the cast throw.
        val route = bundle?.get("route") as String? ?: return
        intent.removeExtra("route")
        // The emit runs in the injected scope rather than a lifecycle scope of this activity.
        coroutineScope.launch {
            FirebaseEventFlows.fcmDeeplinkFlow.emit(route)
        }
    }

    override fun onResume() {
        // Re-reads the activity's current intent on every resume. After the route has been taken,
        // later calls return early.
        val intent = getIntent()
        processIntent(intent)
        super.onResume()
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If none exists, it does nothing.
     */
    fun openWebPage(url: String) {
        val webpage = url.toUri()
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}

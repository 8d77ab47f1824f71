package ir.dorbenor.webView.presentation.screen

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.WebView as AccompanistWebView
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.webView.presentation.viewmodel.WebViewViewModel

@SuppressLint("SetJavaScriptEnabled", "UnusedMaterialScaffoldPaddingParameter") // request webView javaScriptEnabled
@Composable
fun WebViewScreen(
    url: String,
    navController: NavController,
    popBackStack: (route: String, inclusive: Boolean) -> Unit,
    viewModel: WebViewViewModel = hiltViewModel(),
    title: String? = null,
) {
    val context = LocalContext.current
    ConfigStatusBar(true)

    // The state is rebuilt only when url changes, because the empty-map key compares equal on
    // every recomposition.
    val state = remember(url, emptyMap<String, String>()) {
        WebViewState(WebContent.Url(url, emptyMap()))
    }
    val navigator = rememberWebViewNavigator()
    // Remembered without keys, so the client keeps the context, url and popBackStack from the
    // first composition even if later recompositions pass new ones.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Any URL containing "shaparak" anywhere, including its query, leaves the WebView
                // and goes to an external ACTION_VIEW handler. Returning true stops the WebView
                // from loading it.
                if (request?.url?.toString()?.contains("shaparak") == true) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(request.url!!.toString())
                    ContextCompat.startActivity(context, intent, null)
                    return true
                }
                // A link such as ".../file?download=1" is likewise handed to an external viewer;
                // "download=0" or a missing parameter falls through to the checks below.
                if (request?.url?.getQueryParameter("download") == "1" && request.url != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(request.url.toString())
                    ContextCompat.startActivity(context, intent, null)
                    return true
                }
                // "tel:" links open the dialer with the number prefilled rather than placing a
                // call.
                if (request?.url?.toString()?.startsWith("tel:") == true) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = request.url!!
                    ContextCompat.startActivity(context, intent, null)
                    return true
                } else {
                    // For every other link, the view model's headers are merged into the request's
                    // header map before default handling. They are built from the screen's
                    // starting url, not from the link being followed.
                    request?.requestHeaders?.putAll(
                        viewModel.getWebViewHeadersAndSetCookie(url)
                    )
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                // Matches any address with this prefix, whatever follows it. It pops back to the
                // Home route pattern without removing Home itself, and still records the history
                // entry below.
                if (url != null && url.startsWith("dorbenor://open")) {
                    popBackStack(
                        "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}",
                        false,
                    )
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleTopBar(
                title = title ?: "",
                onNavigateBack = { navController.navigateUp() },
                showTitle = !title.isNullOrBlank(),
            )
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            contentAlignment = Alignment.Center,
        ) {
            // Alpha 0 keeps the page hidden but laid out while loading, so partial content never
            // flashes.
            AccompanistWebView(
                state = state,
                modifier = Modifier.graphicsLayer { alpha = if (state.loadingState is LoadingState.Finished) 1f else 0f },
                client = webClient,
                navigator = navigator,
                onCreated = { webView ->
                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    webView.stopLoading()
                    val headers = viewModel.getWebViewHeadersAndSetCookie(url)
                    webView.loadUrl(url, headers)
                },
            )

            // The spinner appears only while the state is Initializing.
            if (state.loadingState == LoadingState.Initializing) {
                CustomLoading(modifier = Modifier.requiredSize(48.dp), true)
            }
        }
    }
}

package ir.dorbenor.webView.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the user token cookie for [url] and builds the headers sent with the web view request.
 */
class WebViewViewModelGetWebViewHeadersAndSetCookieClosure(
    private val viewModel: WebViewViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Map<String, String> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, String> {
        val headers = HashMap<String, String>()

        // The cookie is written before the headers are built, so the token is already stored when
        // the map is returned.
        viewModel.setUserTokenCookie(url)
        viewModel.setFcmToken(headers)
        headers["X-Requested-With"] = "ApplicationWebView"
        headers["Application-version"] = "4.1.6+64"

        return headers
    }
}

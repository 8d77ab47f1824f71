/*
 * Composable navigation destination that shows the web view screen with a url and an optional
 * title from the back stack entry, plus a callback that pops the back stack.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.webView.presentation.screen.WebViewScreen
import java.net.URLDecoder

class WebViewRoute(
    private val navController: NavHostController,
    private val popBackStack: (initialRoute: String, inclusive: Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        entry: NavBackStackEntry
    ) {
        WebViewScreen(
            navController = navController,
            url = URLDecoder.decode(
                entry.arguments?.getString("url"),
                "UTF-8"
            ),
            title = entry.arguments?.getString("title", null),
            popBackStack = popBackStack
        )
    }
}

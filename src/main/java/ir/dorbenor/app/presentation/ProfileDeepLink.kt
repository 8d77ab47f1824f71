/*
 * Deep link setup matching only the fixed app-scheme URI for the profile path.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object ProfileDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "dorbenor://open/base/Profile"
    }
}

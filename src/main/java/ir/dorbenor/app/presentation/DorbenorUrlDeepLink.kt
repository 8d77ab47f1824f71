/*
 * Deep link setup matching app-scheme URIs that carry one url path segment.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object DorbenorUrlDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "dorbenor://open/base/{url}"
    }
}

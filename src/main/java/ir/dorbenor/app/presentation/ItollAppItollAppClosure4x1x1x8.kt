/*
 * Deep link builder step that matches the Home path with both values as query parameters, such as
 * Home?paymentResult=ok&introductionFriends=x.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object ItollAppItollAppClosure4x1x1x8 : Function1<NavDeepLinkDslBuilder, Unit> {
  override fun invoke(navDeepLinkDsl: NavDeepLinkDslBuilder) {
    navDeepLinkDsl.uriPattern = "dorbenor://open/base/Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
  }
}

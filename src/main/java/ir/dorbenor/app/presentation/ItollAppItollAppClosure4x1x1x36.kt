/*
 * Sets a deep link pattern whose single query placeholder supplies the id argument.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

public object ItollAppItollAppClosure4x1x1x36 : Function1<NavDeepLinkDslBuilder, Unit> {
  override fun invoke(it: NavDeepLinkDslBuilder) {
    it.uriPattern = "dorbenor://open/base/AddUpdateServiceScreen?id={id}"
  }
}

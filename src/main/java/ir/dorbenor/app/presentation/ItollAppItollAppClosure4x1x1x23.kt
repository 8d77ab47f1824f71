/*
 * Marks one navigation argument as a string type and lets its value be null.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

public object ItollAppItollAppClosure4x1x1x23 : Function1<NavArgumentBuilder, Unit> {
  override fun invoke(it: NavArgumentBuilder) {
    it.type = NavType.StringType
    it.nullable = true
  }
}

/*
 * Navigation argument setup for an optional string: it may be null and defaults to null when
 * absent.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
        builder.defaultValue = null
        builder.type = NavType.StringType
    }
}

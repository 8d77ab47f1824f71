package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a nullable string navigation argument of the payment type screen.
 */
object DorbenorAppAttachPaymentTypeScreenClosure5 : (NavArgumentBuilder) -> Unit {

    /**
     * Configures the navigation argument as a nullable string.
     *
     * @param builder The builder for configuring the navigation argument.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        with(builder) {
            // Nullable, so this destination can open without the value, for example from a deep
            // link. The screen then receives null.
            type = NavType.StringType
            nullable = true // دو حالته!
        }
    }
}

package ir.dorbenor.app.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Configures a non-nullable string navigation argument of the invoice screen.
 */
object DorbenorAppAttachInvoiceScreenClosure2 : (NavArgumentBuilder) -> Unit {

    /**
     * Configures the navigation argument as a non-nullable string.
     *
     * @param builder The builder for configuring the navigation argument.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        // The route must always supply this argument, because nullable is false and a null value
        // is not accepted for it.
        with(builder) {
            type = NavType.StringType
            nullable = false
        }
    }
}

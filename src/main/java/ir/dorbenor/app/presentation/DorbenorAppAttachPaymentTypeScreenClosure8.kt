package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Defines the deep link of the payment type screen.
 *
 * It sets the URI pattern for the deep link, carrying the success flag and the invoice id.
 */
object DorbenorAppAttachPaymentTypeScreenClosure8 : (NavDeepLinkDslBuilder) -> Unit {

    /**
     * Configures the deep link with the payment type URI pattern.
     *
     * @param builder The builder for configuring the deep link.
     */
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        with(builder) {
            uriPattern = "dorbenor://open/base/PaymentType/{success}/{invoiceId}"
        }
    }
}

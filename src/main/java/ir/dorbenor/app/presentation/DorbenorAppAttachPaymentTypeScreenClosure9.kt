package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.dorbenor.payment.presentation.screen.paymentType.PaymentTypeScreen

/**
 * Navigation destination for the payment type screen.
 *
 * It extracts the payment arguments from the navigation entry and passes them to the
 * PaymentTypeScreen composable.
 */
class DorbenorAppAttachPaymentTypeScreenClosure9(
    private val onBack: () -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToScreenWithPopUp: (String, String) -> Unit,
    private val onNavigateToWebView: (String, String) -> Unit,
    private val onLaunchBrowser: (String) -> Unit,
) {

    /**
     * Composes the payment type screen content.
     *
     * @param backStackEntry The navigation back stack entry containing the navigation arguments.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Each key must match a declared argument name. A missing key gives null, and every value
        // is null when the entry has no arguments bundle.
        val success: String? = backStackEntry.arguments?.getString("success")
        val invoiceId: String? = backStackEntry.arguments?.getString("invoiceId")
        val amount: String? = backStackEntry.arguments?.getString("amount")
        // This is read from the "buttonText" argument but held as action, and it is passed on as
        // buttonText.
        val action: String? = backStackEntry.arguments?.getString("buttonText")
        val type: String? = backStackEntry.arguments?.getString("sourceType")
        // The "gateway" argument is passed to the screen as paymentType.
        val gateway: String? = backStackEntry.arguments?.getString("gateway")
        val callback: String? = backStackEntry.arguments?.getString("callback")
        PaymentTypeScreen(
            onBack = onBack,
            onNavigateToScreen = onNavigateToScreen,
            onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
            onNavigateToWebView = onNavigateToWebView,
            onLaunchBrowser = onLaunchBrowser,
            success = success,
            invoiceId = invoiceId,
            amount = amount,
            buttonText = action,
            sourceType = type,
            paymentType = gateway,
            callback = callback,
        )
    }
}

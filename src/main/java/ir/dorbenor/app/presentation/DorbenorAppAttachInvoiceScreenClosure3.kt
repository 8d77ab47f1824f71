package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.dorbenor.payment.presentation.screen.invoice.InvoiceScreen

/**
 * Navigation destination for the invoice screen.
 *
 * It extracts the source type and invoice data arguments from the navigation entry and passes
 * them to the InvoiceScreen composable.
 */
class DorbenorAppAttachInvoiceScreenClosure3(
    private val onBack: () -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onLaunchBrowser: (String) -> Unit,
    private val onNavigateToScreenWithPopUp: (String, String) -> Unit,
) {

    /**
     * Composes the invoice screen content.
     *
     * @param backStackEntry The navigation back stack entry containing the navigation arguments.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Both keys must match the argument names in the route. If the entry has no arguments
        // bundle, both values are null even though the arguments are declared non-nullable.
        val type = backStackEntry.arguments?.getString("sourceType")
        val requireData = backStackEntry.arguments?.getString("invoiceRequiredData")
        // Null values are passed through unchanged, so InvoiceScreen has to handle a missing
        // source type or missing required data.
        InvoiceScreen(
            onBack = onBack,
            onNavigateToScreen = onNavigateToScreen,
            onLaunchBrowser = onLaunchBrowser,
            onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
            sourceType = type,
            invoiceRequiredData = requireData
        )
    }
}

package ir.dorbenor.payment.presentation.model

/**
 * Represents the visibility and content of an informational or warning message box
 * displayed to the user on the payment selection screen.
 */
data class WarningBoxStatus(
    /** Controls whether the warning box is visible in the UI */
    val isVisible: Boolean = false,
    /** The text content of the informational message to be shown */
    val message: String? = null
)

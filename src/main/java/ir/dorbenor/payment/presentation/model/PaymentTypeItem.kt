package ir.dorbenor.payment.presentation.model

/**
 * Represents a selectable payment method item in the UI.
 * Contains data required to render the option, including selection state and status indicators.
 */
data class PaymentTypeItem(
    /** The type of this payment method */
    val type: PaymentType,
    /** The display name (e.g., "Direct Payment") */
    val title: String,
    /** Optional descriptive text providing more details about the method */
    val description: String?,
    /** Whether the user has currently selected this payment method */
    val isSelected: Boolean,
    /** Whether this payment method is currently active and can be selected */
    val isEnabled: Boolean,
    /** Indicates if a badge should be shown on this item */
    val hasBadge: Boolean
)

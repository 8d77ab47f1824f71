package ir.dorbenor.payment.presentation.model

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState

/**
 * UI state for the payment method selection screen.
 * Holds the list of payment methods, the payment data loading state,
 * the direct debit status, the button text and the warning box state.
 */
data class PaymentTypeUiState(
    /** The list of available payment methods displayed to the user */
    var paymentTypeList: List<PaymentTypeItem> = mutableListOf(
        PaymentTypeItem(
            type = PaymentType.DirectDebit,
            title = "پرداخت مستقیم (سریع)",
            description = "سقف تراکنش",
            isSelected = true,
            isEnabled = true,
            hasBadge = true
        ),
        PaymentTypeItem(
            type = PaymentType.Ipg,
            title = "درگاه بانکی",
            description = "تمامی کارت‌های عضو شتاب",
            isSelected = false,
            isEnabled = true,
            hasBadge = false
        )
    ),
    /** Loading/success/error state of the data required for the payment */
    val paymentRequiredData: UiState<PaymentRequiredData, ApiErrorBody> = UiState.Empty,
    /** Direct debit status */
    val directDebitStatus: DirectDebitStatus = DirectDebitStatus(),
    /** The text to be displayed on the main payment action button */
    val buttonText: String? = "پرداخت",
    /** State of the box that shows warnings or information to the user */
    val warningBoxStatus: WarningBoxStatus = WarningBoxStatus()

)

/*
 * Holds an inquiry price and ipgGetaway string, both null by default.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

data class InquiryConstant(
    val inquiryPrice: Int? = null,
    val ipgGetaway: String? = null
)

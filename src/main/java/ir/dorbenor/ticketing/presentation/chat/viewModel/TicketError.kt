/*
 * Wraps an ApiErrorBody as a ticket error by copying its code and message into mutable fields,
 * which toString prints together.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.ApiErrorBody

class TicketError(apiErrorBody: ApiErrorBody) {

    @JvmField
    var errorCode = apiErrorBody.code
    @JvmField
    var errorMessage = apiErrorBody.message


    override fun toString(): String {
        return "errorCode: $errorCode, errorMessage: $errorMessage"
    }
}

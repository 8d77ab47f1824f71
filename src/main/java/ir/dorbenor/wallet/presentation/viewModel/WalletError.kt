/*
 * Wraps an API error body, copying its code and message into mutable fields that toString prints
 * together.
 */
package ir.dorbenor.wallet.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody

class WalletError constructor(
    apiErrorBody: ApiErrorBody
){
    var errorCode: String?= null
    var errorMessage: String? = null

    init {
        errorMessage = apiErrorBody.message
        errorCode = apiErrorBody.code
    }

    override fun toString(): String {
        return "errorCode: $errorCode, errorMessage: $errorMessage"
    }
}

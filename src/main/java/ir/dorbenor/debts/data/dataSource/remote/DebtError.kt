/*
 * Flattens an API error body into five nullable fields, three of them read from its details map,
 * and prints all five in toString.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.core.domain.ApiErrorBody

class DebtError(apiErrorBody: ApiErrorBody) {
    var errorCode: String? = apiErrorBody.errorCode as String?
    var errorMessage: String? = apiErrorBody.errorMessage
    /**
     * A missing map or key yields null, but a present non-String value makes this cast throw.
     */
    var maskedVin: String? = apiErrorBody.details?.get("masked_vin") as String?
    var maskedNationalCode: String? = apiErrorBody.details?.get("masked_national_code") as String?
    var hintMessage: String? = apiErrorBody.details?.get("hint_message") as String?

    override fun toString(): String {
        return "[errorCode: $errorCode, errorMessage: $errorMessage, maskedVin: $maskedVin, maskedNationalCode: $maskedNationalCode, hintMessage: $hintMessage]"
    }
}

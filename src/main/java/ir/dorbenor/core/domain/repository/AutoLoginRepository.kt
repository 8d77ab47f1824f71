/*
 * Creates a link that auto-logs in and activates direct debit payment from the given body,
 * returning the response in a DataResult.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

interface AutoLoginRepository {
    suspend fun createAutoLoginActivateDirectDebitPaymentLink(body: AutoLoginBody): DataResult<AutoLoginResponse>
}

/*
 * Contract for saving an auto-login link for direct debit payment and its creation time.
 */
package ir.dorbenor.core.data.datasource.autoLogin

interface AutoLoginLocalDataSource {
    suspend fun saveAutoLoginActivateDirectDebitPaymentLink(link: String)
    suspend fun saveAutoLoginActivateDirectDebitPaymentLinkCreatedTime(createdTime: Long)
}

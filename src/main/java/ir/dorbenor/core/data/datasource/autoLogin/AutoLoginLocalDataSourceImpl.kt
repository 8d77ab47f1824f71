/*
 * Persists the direct debit auto-login link and its creation time through DataStoreManager. Each
 * value goes under its own DataStoreKeys key, so one can be written without the other.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.DataStoreKeys
import javax.inject.Inject

class AutoLoginLocalDataSourceImpl @Inject constructor(
    val localStorage: DataStoreManager
) : AutoLoginLocalDataSource {

    override suspend fun saveAutoLoginActivateDirectDebitPaymentLink(link: String) =
        localStorage.storeAutoLoginLink(DataStoreKeys.AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_KEY, link)

    /**
     * The time is stored separately from the link, so a caller writing both makes two independent
     * writes.
     */
    override suspend fun saveAutoLoginActivateDirectDebitPaymentLinkCreatedTime(createdTime: Long) =
        localStorage.storeAutoLoginLinkCreatedTime(DataStoreKeys.AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_PEYMENT_KEY, createdTime)
}

/*
 * Declares the analytics events the app can report, one method per event, so callers depend on
 * this contract rather than on any one backend.
 */
package ir.dorbenor.service.analytics

interface AnalyticsEvents {
    fun setUserId(id: Int)
    fun logUserAppOpening()
    fun logUniqueLogin(phoneNumber: String)
    fun logAddLicense(license: String)
    fun logChangeLicense(oldLicense: String, newLicense: String)
    fun logHomeViewWithoutLicense()
    fun logLogin(phoneNumber: String)
    fun logSubmitPhoneForLogin(phoneNumber: String)
    fun logDebtsView()
    fun logDebtClickBankPayment()
    fun logDebtClickWalletPayment()
    fun logDebtClickPayment()
    fun logViewItem(destination: String, itemCategory: String)
    /**
     * Implementations receive the debt type and the new toggle state as given.
     */
    fun logAutoPayToggling(debtType: String, value: Boolean)
}

/*
 * Sends each analytics event to two backends. Every AnalyticsEvents method is overridden to call
 * runMethodOfServices with a lambda that invokes the same method on each entry of services. The
 * two constructor arguments are gathered into services once, at construction. Callers therefore
 * see a single AnalyticsEvents while every event reaches both services.
 */
package ir.dorbenor.service.analytics

class AnalyticsServiceWrapper(
    val metrixAnalyticsService: AnalyticsEvents,
    val firebaseAnalyticsService: AnalyticsEvents
): AnalyticsEvents {
    /**
     * Order here is call order: metrixAnalyticsService is called before firebaseAnalyticsService.
     * Because this is a var, it can be replaced, and later calls then go only to the services in
     * the new list.
     */
    var services: List<AnalyticsEvents>  = listOf(metrixAnalyticsService, firebaseAnalyticsService)

    // Forwards the call to every analytics backend in turn.
    fun runMethodOfServices(method: (AnalyticsEvents) -> Unit) {
        // No exception is caught here, so if one service throws, the services after it in the list
        // do not receive the event.
        services.forEach {
            method(it)
        }
    }

    override fun logAddLicense(license: String) {
        runMethodOfServices { it.logAddLicense(license) }
    }

    override fun logAutoPayToggling(debtType: String, value: Boolean) {
        runMethodOfServices { it.logAutoPayToggling(debtType, value) }
    }

    override fun logChangeLicense(oldLicense: String, newLicense: String) {
        runMethodOfServices { it.logChangeLicense(oldLicense, newLicense) }
    }

    override fun logDebtClickBankPayment() {
        runMethodOfServices { it.logDebtClickBankPayment() }
    }

    override fun logDebtClickPayment() {
        runMethodOfServices { it.logDebtClickPayment() }
    }
    override fun logDebtClickWalletPayment() {
        runMethodOfServices { it.logDebtClickWalletPayment() }
    }
    override fun logDebtsView() {
        runMethodOfServices { it.logDebtsView() }
    }
    override fun logHomeViewWithoutLicense() {
        runMethodOfServices { it.logHomeViewWithoutLicense() }
    }
    override fun logLogin(phoneNumber: String) {
        runMethodOfServices { it.logLogin(phoneNumber) }
    }
    override fun logSubmitPhoneForLogin(phoneNumber: String) {
        runMethodOfServices { it.logSubmitPhoneForLogin(phoneNumber) }
    }
    override fun logUniqueLogin(phoneNumber: String) {
        runMethodOfServices { it.logUniqueLogin(phoneNumber) }
    }
    override fun logUserAppOpening() {
        runMethodOfServices { it.logUserAppOpening() }
    }
    override fun logViewItem(destination: String, itemCategory: String) {
        runMethodOfServices { it.logViewItem(destination, itemCategory) }
    }

    override fun setUserId(id: Int) {
        runMethodOfServices { it.setUserId(id) }
    }
}

/*
 * Sends each AnalyticsEvents call to Firebase Analytics. Every method builds a parameter bundle
 * with ParametersBuilder, adds its arguments as string parameters, and logs the bundle under a
 * fixed or derived event name. All methods use the analytics field, which is never set in this
 * class, so it must be assigned before the first event is logged.
 */
package ir.dorbenor.service.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomFirebaseAnalyticsService @Inject constructor(): AnalyticsEvents {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * method below fails until it is set.
     */
    lateinit var analytics : FirebaseAnalytics
    override fun setUserId(id: Int) {
        // Firebase takes the user ID as a string, so 42 is sent as "42".
        analytics.setUserId(id.toString())
    }
    override fun logUserAppOpening() {
        val params = ParametersBuilder()
        // Uses Firebase's predefined app-open event with an empty bundle, since no parameters are
        // added.
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN,
            params.bundle
        )

    }

    override fun logUniqueLogin(phoneNumber: String) {
        val params = ParametersBuilder()
        params.param("phone_number", phoneNumber)
        analytics.logEvent("login_unique",
            params.bundle
        )

    }

    override fun logAddLicense(license: String) {
        val params = ParametersBuilder()
        params.param("license", license)
        analytics.logEvent("add_license",
            params.bundle
        )
    }

    override fun logChangeLicense(oldLicense: String, newLicense: String) {
        val params = ParametersBuilder()
        params.param("old_license", oldLicense)
        params.param("new_license", newLicense)
        analytics.logEvent("change_license",
            params.bundle
        )
    }
    override fun logHomeViewWithoutLicense() {
        val params = ParametersBuilder()
        analytics.logEvent("home_view_without_license",
            params.bundle
        )
    }
    override fun logLogin(phoneNumber: String) {
        val params = ParametersBuilder()
        params.param("phone_number", phoneNumber)
        analytics.logEvent("login",
            params.bundle
        )
    }
    override fun logSubmitPhoneForLogin(phoneNumber: String) {
        val params = ParametersBuilder()
        params.param("phone_number", phoneNumber)
        analytics.logEvent("submit_phone_for_login",
            params.bundle
        )
    }
    override fun logDebtsView() {
        val params = ParametersBuilder()
        analytics.logEvent("debts_view",
            params.bundle
        )
    }

    override fun logDebtClickPayment() {
        val params = ParametersBuilder()
        analytics.logEvent("debt_click_payment",
            params.bundle
        )
    }

    override fun logDebtClickBankPayment() {
        val params = ParametersBuilder()
        analytics.logEvent("debt_click_bank_payment",
            params.bundle
        )
    }

    override fun logDebtClickWalletPayment() {
        val params = ParametersBuilder()
        analytics.logEvent("debt_click_wallet_payment",
            params.bundle
        )
    }

    override fun logViewItem(destination: String, itemCategory: String) {
        val params = ParametersBuilder()
        params.param("destination", destination)
        params.param ("item_category",itemCategory)
        // Uses Firebase's predefined view-item event name, with two custom parameters.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM,
            params.bundle
        )
    }

    override fun logAutoPayToggling(debtType: String, value: Boolean) {
        val params = ParametersBuilder()
        // The flag is stored as text, so the parameter value is "true" or "false".
        params.param("value", value.toString())
        // The event name depends on debtType: with debtType "water" the event is
        // "toggle_water_auto_pay". Each debt type is therefore logged as a separate event, and
        // debtType must keep the name within Firebase's event-name rules.
        analytics.logEvent("toggle_${debtType}_auto_pay",
            params.bundle
        )
    }
}

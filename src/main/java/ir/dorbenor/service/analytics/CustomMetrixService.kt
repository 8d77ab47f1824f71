/*
 * Reports app analytics by turning each AnalyticsEvents call into a Metrix event with a fixed
 * short id, adding string-valued attributes when the call carries data. Because the class is an
 * injected singleton, its init block registers the listeners once per instance. Those listeners
 * pass Metrix session id, session number and user id updates on to ServiceApi's emit methods. User
 * attributes build up in one shared map, which setUserId fills and then sends in full.
 */
package ir.dorbenor.service.analytics

import ir.dorbenor.service.ServiceApi
import ir.dorravo.Metrix
import ir.dorravo.UserIdListener
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomMetrixService @Inject constructor() : AnalyticsEvents, CustomMetrixConfig {
    /**
     * Nothing here clears this map, so each addUserAttributes call sends every attribute stored so
     * far, not just the newest one.
     */
    var userAttributes: MutableMap<String, String> = mutableMapOf()


    init {
        // Forward Metrix session and user identifiers to ServiceApi
        Metrix.setSessionIdListener(object : SessionIdListener {
            override fun onSessionIdChanged(sessionId: String) {
                ServiceApi.emitMetrixSessionId(sessionId)
            }
        })
        Metrix.setSessionNumberListener(object : SessionNumberListener {
            override fun onSessionNumberChanged(sessionNumber: Int) {
                // The session number arrives as an Int but is forwarded as text, so 3 becomes "3".
                ServiceApi.emitMetrixSessionNumber(sessionNumber.toString())
            }
        })
        Metrix.setUserIdListener(object : UserIdListener {
            override fun onUserIdReceived(userId: String) {
                ServiceApi.emitMetrixUserId(userId)
            }
        })
    }

    override fun logAddLicense(license: String) {
        Metrix.newEvent(eventUniqueId = "hxwsw", eventAttributes = mutableMapOf("license" to license))
    }

    /**
     * Attribute values are strings, so the flag is sent as "true" or "false".
     */
    override fun logAutoPayToggling(debtType: String, value: Boolean) {
        Metrix.newEvent(
            eventUniqueId = "ykqqk", eventAttributes = mapOf(
                "debtType" to debtType,
                "value" to value.toString()
            )
        )
    }

    override fun logChangeLicense(oldLicense: String, newLicense: String) {
        Metrix.newEvent("symuk", mutableMapOf("old_license" to oldLicense, "new_license" to newLicense))
    }

    override fun logDebtClickBankPayment() {
        Metrix.newEvent("aavjo")
    }

    override fun logDebtClickPayment() {
        Metrix.newEvent("lizon")
    }

    override fun logDebtClickWalletPayment() {
        Metrix.newEvent("bsdlw")
    }

    override fun logDebtsView() {
        Metrix.newEvent("eyenx")
    }

    override fun logHomeViewWithoutLicense() {
        Metrix.newEvent("kptvw")
    }

    override fun logLogin(phoneNumber: String) {
        Metrix.newEvent("fydzn", mutableMapOf("phone_number" to phoneNumber))
    }

    override fun logSubmitPhoneForLogin(phoneNumber: String) {
        Metrix.newEvent("rvxlk", mutableMapOf("phone_number" to phoneNumber))
    }

    /**
     * This sends the same phone_number attribute as logLogin and logSubmitPhoneForLogin, so only
     * the event id tells the three events apart.
     */
    override fun logUniqueLogin(phoneNumber: String) {
        Metrix.newEvent("lmnmn", mutableMapOf("phone_number" to phoneNumber))
    }

    override fun logUserAppOpening() {
        Metrix.newEvent("uhikd")
    }

    override fun logViewItem(destination: String, itemCategory: String) {
        Metrix.newEvent(
            "drldh",
            eventAttributes = mapOf("destination" to destination, "itemCategory" to itemCategory)
        )
    }

    /**
     * Writing user_id replaces any earlier value, so calling this with 42 stores "42" and then
     * pushes the whole map.
     */
    override fun setUserId(userId: Int) {
        userAttributes["user_id"] = userId.toString()
        Metrix.addUserAttributes(userAttributes)
    }
}

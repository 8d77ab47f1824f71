/*
 * Implements the domain WebEngageRepository by passing each call straight to the injected
 * WebEngageEvents service. It keeps no state of its own and does no validation, so null checks,
 * call order and errors all come from that service.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.service.webEngage.WebEngageEvents
import javax.inject.Inject

class WebEngageRepositoryImpl @Inject constructor(private val webEngageService: WebEngageEvents) : WebEngageRepository {
    override
    fun logLogOut() {
        webEngageService.logLogOut()
    }

    override
    fun logLogin(userId: String) {
        webEngageService.logLogin(userId)
    }

    override
    /**
     * The payload map is handed over as received, with no keys filtered or renamed.
     */
    fun receiveFCMMessage(data: Map<String, String>) {
        webEngageService.receiveFCMMessage(data)
    }

    override
    fun sendFCMToken(token: String) {
        webEngageService.sendFCMToken(token)
    }

    override
    fun setDevicePushOptIn(optIn: Boolean) {
        webEngageService.setDevicePushOptIn(optIn)
    }

    override
    fun trackEvent(
        eventName: String,
        attributes: Map<String, String>,
    ) {
        webEngageService.trackEvent(eventName, attributes)
    }
}

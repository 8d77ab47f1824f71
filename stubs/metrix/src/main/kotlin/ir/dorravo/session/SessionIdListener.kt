// Stand-in for the Metrix SDK's `ir.metrix.session.SessionIdListener` (renamed `ir.dorravo`; the SDK is not served).
package ir.dorravo.session

interface SessionIdListener {
    fun onSessionIdChanged(sessionId: String)
}

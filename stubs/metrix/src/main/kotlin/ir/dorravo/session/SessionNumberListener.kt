// Stand-in for the Metrix SDK's `ir.metrix.session.SessionNumberListener` (renamed `ir.dorravo`; the SDK is not served).
package ir.dorravo.session

interface SessionNumberListener {
    fun onSessionNumberChanged(sessionNumber: Int)
}

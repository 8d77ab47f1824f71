// Stand-in for the Metrix SDK's `ir.metrix.UserIdListener` (renamed `ir.dorravo`; the SDK is not served).
package ir.dorravo

interface UserIdListener {
    fun onUserIdReceived(userId: String)
}

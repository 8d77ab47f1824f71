/*
 * Declares suspending operations to clear local data and store the first-launch flag.
 */
package ir.dorbenor.app.domain.repository

interface DorbenorAppRepository {
    suspend fun clearLocalData()
    suspend fun storeFirstLaunchStatus(value: Boolean)
}

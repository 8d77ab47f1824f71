/*
 * Reads each token once from DataStoreManager's flows rather than observing them, so callers get a
 * single snapshot.
 */
package ir.dorbenor.core.data.datasource.auth

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.first
import javax.inject.Inject

class AuthLocalDataSourceImpl @Inject constructor(
    val dataStore: DataStoreManager,
) : AuthLocalDataSource {

    /**
     * first() suspends until the flow emits, then returns that one value and stops collecting.
     */
    override suspend fun getFcmToken(): DataResult<String?> =
        dataStore.fcmToken.first()

    override suspend fun getUserToken(): DataResult<String?> =
        dataStore.userAuthToken.first()
}

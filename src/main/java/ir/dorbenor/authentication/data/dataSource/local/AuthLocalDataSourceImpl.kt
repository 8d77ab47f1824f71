/*
 * Saves both tokens through DataStoreManager inside apiRunner.invokeSuspended, which turns the
 * outcome of the block into a DataResult<Unit>.
 */
package ir.dorbenor.authentication.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

internal class AuthLocalDataSourceImpl @Inject constructor(
    private val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner,
) : AuthLocalDataSource {

    override suspend fun storeUserTokens(
        accessToken: String,
        refreshToken: String
    ): DataResult<Unit> = apiRunner.invokeSuspended {
        // The access token is written first, so if the refresh-token write fails, the access token
        // written here stays stored.
        dataStore.storeUserAuthToken(accessToken)
        dataStore.storeRefreshToken(refreshToken)
    }
}

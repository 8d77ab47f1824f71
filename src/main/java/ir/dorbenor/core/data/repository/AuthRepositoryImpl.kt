/*
 * Reads the stored user token and FCM token from the local data source. Each read is moved onto
 * the injected IO dispatcher, and the data source's result is returned unchanged, with nothing
 * cached here.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authLocalDataSource: AuthLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : AuthRepository {
    override suspend fun getUserToken(): DataResult<String?> = withContext(ioDispatcher) {
        authLocalDataSource.getUserToken()
    }

    override suspend fun getFcmToken(): DataResult<String?> = withContext(ioDispatcher) {
        authLocalDataSource.getFcmToken()
    }
}

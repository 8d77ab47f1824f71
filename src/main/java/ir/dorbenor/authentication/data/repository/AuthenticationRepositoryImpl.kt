/*
 * Handles login and token storage by passing each call to the remote or local data source after
 * switching to the injected dispatcher. The two calls are not chained: login never stores
 * anything, so a caller must take the tokens from a successful login result and pass them to
 * storeUserTokens itself.
 */
package ir.dorbenor.authentication.data.repository

import ir.dorbenor.authentication.data.dataSource.local.AuthLocalDataSource
import ir.dorbenor.authentication.data.dataSource.remote.AuthenticationRemoteDataSource
import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.authentication.domain.repository.AuthenticationRepository
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class AuthenticationRepositoryImpl @Inject constructor(
    private val authenticationRemoteDataSource: AuthenticationRemoteDataSource,
    private val authLocalDataSource: AuthLocalDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthenticationRepository {

    override suspend fun login(
        phoneNumber: String,
        password: String,
        referrerCode: String
    ): DataResult<LoginResponse> = withContext(coroutineDispatcher) {
        authenticationRemoteDataSource.login(
            phoneNumber, password, referrerCode
        )
    }

    override suspend fun storeUserTokens(
        accessToken: String,
        refreshToken: String
    ): DataResult<Unit> = withContext(coroutineDispatcher) {
        authLocalDataSource.storeUserTokens(accessToken, refreshToken)
    }
}

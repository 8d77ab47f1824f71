/*
 * Forwards the one-time-code request for a phone number to the remote data source, running it on
 * the injected dispatcher.
 */
package ir.dorbenor.signup.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.signup.data.dataSource.remote.SignUpRemoteDataSource
import ir.dorbenor.signup.domain.entity.AuthenticationRequestResponse
import ir.dorbenor.signup.domain.repository.SignUpRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SignUpRepositoryImpl @Inject constructor(
    private val signUpRemoteDataSource: SignUpRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : SignUpRepository {

    /**
     * withContext suspends the caller until the data source answers. The DataResult comes back as
     * the data source built it, with nothing mapped or retried here.
     */
    override suspend fun sendAuthenticationRequest(
        phoneNumber: String
    ): DataResult<AuthenticationRequestResponse> = withContext(coroutineDispatcher) {
        signUpRemoteDataSource.sendAuthenticationRequest(phoneNumber)
    }
}

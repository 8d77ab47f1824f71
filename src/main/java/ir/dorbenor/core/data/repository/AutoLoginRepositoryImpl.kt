/*
 * Requests an auto-login link for direct-debit activation from the remote source. On success, it
 * stores the link and the current time locally before returning the same result. There is no
 * dispatcher switch, so every call runs in the caller's coroutine context.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse
import ir.dorbenor.core.domain.repository.AutoLoginRepository
import javax.inject.Inject

class AutoLoginRepositoryImpl @Inject constructor(
    private val autoLoginRemoteDataSource: AutoLoginRemoteDataSource,
    private val autoLoginLocalDataSource: AutoLoginLocalDataSource
) : AutoLoginRepository {

    override suspend fun createAutoLoginActivateDirectDebitPaymentLink(body: AutoLoginBody): DataResult<AutoLoginResponse> {
        val result = autoLoginRemoteDataSource.createAutoLoginLink(body)
        return when (result) {
            is DataResult.Success -> {
                // apply returns the original success, so callers receive exactly the remote
                // result, and the two writes are only side effects.
                result.apply {
                    autoLoginLocalDataSource.saveAutoLoginActivateDirectDebitPaymentLink(
                        value.data.link
                    )
                    autoLoginLocalDataSource.saveAutoLoginActivateDirectDebitPaymentLinkCreatedTime(
                        System.currentTimeMillis()
                    )
                }
            }

            else -> result
        }
    }

}

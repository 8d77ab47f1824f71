/*
 * Calls AutoLoginApi through ApiRunner, which turns the suspending network call into a DataResult,
 * as the interface's return type requires.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import javax.inject.Inject

class AutoLoginRemoteDataSourceImpl @Inject constructor(
    val api: AutoLoginApi,
    val apiRunner: ApiRunner
) : AutoLoginRemoteDataSource {

    override suspend fun createAutoLoginLink(body: AutoLoginBody) =
        apiRunner.invokeSuspended {
            api.createAutoLoginLink(body)
        }
}

package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody

class AutoLoginRemoteDataSourceImpl(
    val api: AutoLoginApi,
    val apiRunner: ApiRunner
) : AutoLoginRemoteDataSource {

    override suspend fun createAutoLoginLink(body: AutoLoginBody) =
        apiRunner.invokeSuspended {
            api.createAutoLoginLink(body)
        }
}

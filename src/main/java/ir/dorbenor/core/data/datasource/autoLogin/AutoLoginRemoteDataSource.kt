/*
 * Contract for requesting an auto-login link, with the outcome wrapped in DataResult.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

interface AutoLoginRemoteDataSource {
    suspend fun createAutoLoginLink(body: AutoLoginBody): DataResult<AutoLoginResponse>
}

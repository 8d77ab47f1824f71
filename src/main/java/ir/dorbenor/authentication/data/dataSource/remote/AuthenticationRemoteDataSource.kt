/*
 * Declares the remote login contract: it takes a phone number, password and referrer code and
 * returns the server response wrapped in DataResult.
 */
package ir.dorbenor.authentication.data.dataSource.remote

import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.core.domain.DataResult

interface AuthenticationRemoteDataSource {
    suspend fun login(
        phoneNumber: String,
        password: String,
        referrerCode: String,
    ): DataResult<LoginResponse>


}

/*
 * Declares the local contract for saving a user's access and refresh tokens.
 */
package ir.dorbenor.authentication.data.dataSource.local

import ir.dorbenor.core.domain.DataResult

internal interface AuthLocalDataSource {
    suspend fun storeUserTokens(
        accessToken: String,
        refreshToken: String
    ): DataResult<Unit>
}

/*
 * Contract for reading the stored FCM token and user token.
 */
package ir.dorbenor.core.data.datasource.auth

import ir.dorbenor.core.domain.DataResult

interface AuthLocalDataSource {
    suspend fun getFcmToken(): DataResult<String?>

    suspend fun getUserToken(): DataResult<String?>
}

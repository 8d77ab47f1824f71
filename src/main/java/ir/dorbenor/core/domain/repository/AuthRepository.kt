/*
 * Supplies the user token and the FCM token, each wrapped in a DataResult.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult

interface AuthRepository {
    suspend fun getUserToken(): DataResult<String?>
    suspend fun getFcmToken(): DataResult<String?>
}

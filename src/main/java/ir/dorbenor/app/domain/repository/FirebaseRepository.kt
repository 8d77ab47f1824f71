/*
 * Exposes the push token as a Flow of DataResult whose value may be null, plus a suspending upload
 * of FirebaseInformationBody.
 */
package ir.dorbenor.app.domain.repository

import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow

interface FirebaseRepository {
    fun fetchFcmToken(): Flow<DataResult<String?>>
    suspend fun sendFirebaseInformationToServer(body: FirebaseInformationBody)
}

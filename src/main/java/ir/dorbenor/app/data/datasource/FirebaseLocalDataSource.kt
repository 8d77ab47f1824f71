/*
 * Contract for reading the stored FCM token as a flow of results.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow

interface FirebaseLocalDataSource {
    fun fetchFcmToken(): Flow<DataResult<String?>>
}

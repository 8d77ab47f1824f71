/*
 * Reads the FCM token by returning the flow that DataStoreManager exposes, with no transformation.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.data.DataStoreManager
import javax.inject.Inject

class FirebaseLocalDataSourceImpl @Inject constructor(
    val dataStoreManager: DataStoreManager,
) : FirebaseLocalDataSource {

    override fun fetchFcmToken() = dataStoreManager.fcmToken
}

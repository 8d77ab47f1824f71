package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.data.DataStoreManager

class FirebaseLocalDataSourceImpl(
    val dataStoreManager: DataStoreManager,
) : FirebaseLocalDataSource {

    override fun fetchFcmToken() = dataStoreManager.fcmToken
}

package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.data.DataStoreManager

class FirebaseLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager,
) : FirebaseLocalDataSource

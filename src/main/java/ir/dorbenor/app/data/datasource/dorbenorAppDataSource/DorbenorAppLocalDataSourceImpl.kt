package ir.dorbenor.app.data.datasource.dorbenorAppDataSource

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

class DorbenorAppLocalDataSourceImpl(
    val apiRunner: ApiRunner,
    val dataStore: DataStoreManager
): DorbenorAppLocalDataSource

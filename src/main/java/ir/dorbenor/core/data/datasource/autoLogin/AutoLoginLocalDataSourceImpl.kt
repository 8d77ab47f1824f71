package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.data.DataStoreManager

class AutoLoginLocalDataSourceImpl(
    val localStorage: DataStoreManager
) : AutoLoginLocalDataSource

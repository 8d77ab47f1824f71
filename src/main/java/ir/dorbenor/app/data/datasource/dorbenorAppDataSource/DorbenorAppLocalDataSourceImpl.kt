/*
 * Carries an ApiRunner and a DataStoreManager for local app data, which repository closures reach
 * by casting.
 */
package ir.dorbenor.app.data.datasource.dorbenorAppDataSource

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class DorbenorAppLocalDataSourceImpl @Inject constructor(
    val apiRunner: ApiRunner,
    val dataStore: DataStoreManager
): DorbenorAppLocalDataSource

/*
 * Writes the time the user last saw the auto-pay dialog into the user preferences DataStore. The
 * edit runs inside ApiRunner.invokeSuspended, so the caller gets a DataResult instead of handling
 * the edit directly.
 */
package ir.dorbenor.core.data.datasource.app

import androidx.datastore.preferences.core.edit

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.DataStoreManagerStoreLastTimeUserHasSeenEnableAutoPayDialog
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

class AppLocalDataSourceImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner
) : AppLocalDataSource {

    override suspend fun setLastTimeUserHasSeenEnableAutoPayDialog(
        timeInMillis: Long
    ): DataResult<Unit> = apiRunner.invokeSuspended {
        dataStoreManager.userPrefs.edit(
            DataStoreManagerStoreLastTimeUserHasSeenEnableAutoPayDialog(
                timeInMillis
            )
        )
        // edit returns Preferences, so this Unit makes the block's result match DataResult<Unit>.
        Unit
    }
}

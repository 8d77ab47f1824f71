/*
 * Contract for recording locally when the user last saw the auto-pay dialog.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.domain.DataResult

interface AppLocalDataSource {

    suspend fun setLastTimeUserHasSeenEnableAutoPayDialog(timeInMillis: Long): DataResult<Unit>
}

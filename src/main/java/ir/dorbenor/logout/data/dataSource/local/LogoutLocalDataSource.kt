/*
 * Declares the local-storage contract for wiping stored data at logout.
 */
package ir.dorbenor.logout.data.dataSource.local

import ir.dorbenor.core.domain.DataResult

interface LogoutLocalDataSource {
    suspend fun clearLocalData(): DataResult<Unit>
}

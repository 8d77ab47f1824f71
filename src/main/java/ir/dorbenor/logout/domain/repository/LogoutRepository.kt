/*
 * Domain contract for clearing locally stored data at logout, used by the presentation layer.
 */
package ir.dorbenor.logout.domain.repository

import ir.dorbenor.core.domain.DataResult

interface LogoutRepository {
    suspend fun clearLocalData(): DataResult<Unit>
}

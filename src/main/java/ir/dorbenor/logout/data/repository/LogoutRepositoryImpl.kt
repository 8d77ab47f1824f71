/*
 * Forwards the clearing of local data to LogoutLocalDataSource after moving to the injected
 * dispatcher, so the storage work runs off the caller's context.
 */
package ir.dorbenor.logout.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSource
import ir.dorbenor.logout.domain.repository.LogoutRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class LogoutRepositoryImpl @Inject constructor(

    private val logoutLocalDataSource: LogoutLocalDataSource,
    private val ioDispatcher : CoroutineDispatcher
): LogoutRepository {

    /**
     * withContext hands back the data source's DataResult as is, and the caller resumes on its own
     * dispatcher afterwards.
     */
    override suspend fun clearLocalData(): DataResult<Unit> = withContext(ioDispatcher){
        logoutLocalDataSource.clearLocalData()
    }
}

/*
 * Implements SplashRepository by passing the first-launch flag to the local data source and the
 * version check to the remote data source. Each call runs on the injected dispatcher through
 * withContext, and each data source result is returned unchanged.
 */
package ir.dorbenor.splash.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSource
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSource
import ir.dorbenor.splash.domain.entity.VersionResponse
import ir.dorbenor.splash.domain.repository.SplashRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SplashRepositoryImpl @Inject constructor(
    private val splashRemoteDataSource: SplashRemoteDataSource,
    private val splashLocalDataSource: SplashLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : SplashRepository {
    override suspend fun checkIsFirstLaunch(): DataResult<Boolean> = withContext(ioDispatcher) {
        splashLocalDataSource.checkIsFirstLaunch()
    }

    override suspend fun fetchVersionStatus(
        platform: String?,
        packageName: String?,
        store: String?,
        version: String?,
    ): DataResult<VersionResponse> = withContext(ioDispatcher) {
        // All four arguments must be non-null. A null makes the !! assertions throw
        // NullPointerException before the remote call, instead of producing a DataResult error.
        splashRemoteDataSource.fetchVersionStatus(platform!!, packageName!!, store!!, version!!)
    }

    override suspend fun setFirstLaunchStatus(value: Boolean): DataResult<Unit> = withContext(ioDispatcher) {
        splashLocalDataSource.storeFirstLaunchStatus(value)
    }
}

package ir.dorbenor.splash.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.splash.domain.entity.VersionResponse

/**
 * Repository for the app's first-launch flag and its version status.
 */
interface SplashRepository {
    /**
     * Checks if this is the app's first launch.
     * @return DataResult containing the launch status or an error.
     */
    suspend fun checkIsFirstLaunch(): DataResult<Boolean>

    /**
     * Fetches the version status.
     * @param platform The platform to check for updates.
     * @param packageName The package name of the app.
     * @param store The store the app was distributed through.
     * @param version The current version of the app.
     * @return DataResult containing VersionResponse or an error.
     */
    suspend fun fetchVersionStatus(
        platform: String?,
        packageName: String?,
        store: String?,
        version: String?,
    ): DataResult<VersionResponse>

    /**
     * Stores the first-launch flag.
     * @param value The value to store.
     * @return DataResult containing Unit or an error.
     */
    suspend fun setFirstLaunchStatus(value: Boolean): DataResult<Unit>
}

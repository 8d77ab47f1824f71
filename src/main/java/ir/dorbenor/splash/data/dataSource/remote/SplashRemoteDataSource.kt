/*
 * Contract for asking the server about an app version, returning a domain VersionResponse inside a
 * DataResult.
 */
package ir.dorbenor.splash.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.splash.domain.entity.VersionResponse

interface SplashRemoteDataSource {

    suspend fun fetchVersionStatus(
        platform: String,
        packageName: String,
        store: String,
        version: String,
    ): DataResult<VersionResponse>

}

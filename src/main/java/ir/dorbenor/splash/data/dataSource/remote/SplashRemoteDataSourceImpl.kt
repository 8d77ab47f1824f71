/*
 * Fetches the version status from SplashApi and turns the wire model into the domain
 * VersionResponse. The network call and the conversion both run inside apiRunner.invokeSuspended,
 * so the caller gets a DataResult.
 */
package ir.dorbenor.splash.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.splash.data.dataSource.util.SplashResponseMapper
import ir.dorbenor.splash.domain.entity.VersionResponse
import javax.inject.Inject

internal class SplashRemoteDataSourceImpl @Inject constructor(
    private val splashApi: SplashApi,
    private val mapper: SplashResponseMapper,
    private val apiRunner: ApiRunner
) : SplashRemoteDataSource {
    override suspend fun fetchVersionStatus(
        platform: String,
        packageName: String,
        store: String,
        version: String,
    ): DataResult<VersionResponse> {
        return apiRunner.invokeSuspended {
            splashApi.fetchVersionStatus(
                platform, packageName, store, version
            ).let {
                // A field-by-field copy, so a null message or downloadLink stays null in the
                // domain object.
                VersionResponse(
                    version = it.version,
                    message = it.message,
                    downloadLink = it.downloadLink
                )
            }
        }
    }
}

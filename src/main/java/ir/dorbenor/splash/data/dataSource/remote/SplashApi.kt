/*
 * Retrofit GET request that sends four query parameters and decodes the response body into
 * VersionResponseModel.
 */
package ir.dorbenor.splash.data.dataSource.remote

import ir.dorbenor.splash.data.model.VersionResponseModel

import retrofit2.http.GET
import retrofit2.http.Query

internal interface SplashApi {

    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @GET("version")
    suspend fun fetchVersionStatus(
        @Query("platform") platform: String,
        @Query("package_name") packageName: String,
        @Query("store") store: String,
        @Query("version") version: String,
    ): VersionResponseModel

}

/*
 * Retrofit interface with one suspending GET call that fetches feature availability.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.domain.entity.FeatureAvailability

import retrofit2.http.GET

interface AppApi {

    @GET("app/featureAvailability")
    suspend fun fetchFeatureAvailability(): FeatureAvailability

}

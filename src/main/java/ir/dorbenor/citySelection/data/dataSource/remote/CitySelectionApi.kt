/*
 * Retrofit interface whose suspending fetchCities issues a GET to "profile/cities" and decodes the
 * body as a list of CityCategory.
 */
package ir.dorbenor.citySelection.data.dataSource.remote

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory

import retrofit2.http.GET

interface CitySelectionApi {
    @GET("profile/cities")
    suspend fun fetchCities(): List<CityCategory>
}

/*
 * Declares the profile endpoint for Retrofit: GET reads the profile, and POST sends a full
 * ProfileModel as the body and receives one back.
 */
package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {
    @GET("profile")
    suspend fun fetchProfileData(): ProfileModel

    @POST("profile")
    suspend fun updateProfileData(@Body profile: ProfileModel): ProfileModel
}

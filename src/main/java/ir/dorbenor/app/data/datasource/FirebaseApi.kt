/*
 * Declares a Retrofit POST endpoint that sends device Firebase information as the request body.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FirebaseApi {
    @POST("firebase/device")
    suspend fun sendFcmTokenToServer(@Body body: FirebaseInformationBody)
}

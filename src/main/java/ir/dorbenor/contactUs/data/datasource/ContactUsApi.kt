/*
 * Retrofit interface that fetches contact-us information with a single suspend GET request.
 */
package ir.dorbenor.contactUs.data.datasource

import retrofit2.http.GET

interface ContactUsApi {

    /**
     * The path is relative to the Retrofit base URL, and the body is returned as a Map<String,
     * Any>.
     */
    @GET("app/contact-us")
    suspend fun fetchContactUsInfo(): Map<String, Any>
}

/*
 * Retrofit service with one suspending GET that returns auto-pay information decoded as
 * AutoPayInformation.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import retrofit2.http.GET

interface AutoPayApi {

    @GET("app/auto-pay-info")
    suspend fun fetchAutoPayInformation(): AutoPayInformation
}

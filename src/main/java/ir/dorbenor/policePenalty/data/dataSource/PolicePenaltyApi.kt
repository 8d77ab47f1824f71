/*
 * Declares the Retrofit endpoints for the penalty inquiry: a GET that loads the constants and a
 * POST that sends the plate fields as the request body and returns the inquiry response.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PolicePenaltyApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the configured base URL.
     */
    @GET("police-penalty-inquiries/consts")
    suspend fun fetchPolicePenaltyConstants(): PolicePenaltyConstantResponse

    @POST("police-penalty-inquiries")
    suspend fun createPolicePenaltyInquiry(
        @Body info: PolicePenaltyInquiryBody
    ): PolicePenaltyInquiryResponse
}

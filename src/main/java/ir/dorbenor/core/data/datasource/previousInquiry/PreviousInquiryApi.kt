/*
 * Retrofit endpoint listing previous police penalty inquiries, filtered by the licence passed as
 * the license query parameter.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PreviousInquiryApi {
    @GET("police-penalty-inquiries")
    suspend fun fetchPolicePenaltyPreviousInquiry(
        @Query("license") license: String
    ): PolicePenaltyPreviousInquiryResponse
}

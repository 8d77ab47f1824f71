/*
 * Contract for fetching previous police penalty inquiries for a licence, with the response wrapped
 * in a DataResult.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

interface PreviousInquiryRemoteDataSource {
    suspend fun fetchPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse>
}

/*
 * Returns the last police penalty inquiry made for a license, wrapped in a DataResult.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

interface PreviousInquiryRepository {
    suspend fun getLastPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse>
}

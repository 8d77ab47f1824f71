/*
 * Declares suspend operations that load police penalty constants and create an inquiry from an
 * owner name, national code and phone number, with each result wrapped in DataResult.
 */
package ir.dorbenor.policePenalty.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

interface PolicePenaltyRepository {
    suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse>


    suspend fun createPolicePenaltyInquiry(
        carOwnerName: String,
        nationalCode: String,
        phone: String
    ): ir.dorbenor.core.domain.DataResult<PolicePenaltyInquiryResponse>
}

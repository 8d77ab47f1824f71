/*
 * Defines the two remote calls of the penalty inquiry as suspend functions whose results come
 * wrapped in DataResult rather than as bare API types.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

interface PolicePenaltyRemoteDataSource {
    suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse>
    /**
     * Takes the three plate parts as separate strings; the implementation packs them into the
     * request body.
     */
    suspend fun createPolicePenaltyInquiry(
        plateNumberSerial: String,
        plateNumberAlphabetic2: String,
        plateNumber: String
    ): DataResult<PolicePenaltyInquiryResponse>
}

/*
 * Implements the domain repository by forwarding each call unchanged to the remote data source.
 * The DataResult produced there reaches the caller as is, with no caching or mapping in between.
 */
package ir.dorbenor.policePenalty.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSource
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository
import javax.inject.Inject

class PolicePenaltyRepositoryImpl @Inject constructor(
    private val ppRemoteDataSource: PolicePenaltyRemoteDataSource
) : PolicePenaltyRepository {
    override suspend fun createPolicePenaltyInquiry(
        plateNumberSerial: String,
        plateNumberAlphabetic2: String,
        plateNumber: String
    ): DataResult<PolicePenaltyInquiryResponse> {
        // Plate parts are passed in the order received; swapping any two would send the wrong
        // field values to the endpoint.
        return ppRemoteDataSource.createPolicePenaltyInquiry(
            plateNumberSerial,
            plateNumberAlphabetic2,
            plateNumber
        )
    }

    override suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse> =
        ppRemoteDataSource.fetchPolicePenaltyConstants()
}

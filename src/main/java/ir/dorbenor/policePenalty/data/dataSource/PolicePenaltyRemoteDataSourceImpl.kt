/*
 * Carries out the remote inquiry calls by running each PolicePenaltyApi request inside
 * ApiRunner.invokeSuspended, which turns the call into a DataResult. The inquiry call first builds
 * its request body from the three plate strings, then hands that body to the POST endpoint inside
 * the runner block.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import javax.inject.Inject

class PolicePenaltyRemoteDataSourceImpl @Inject constructor(
    private val apiRunner: ApiRunner,
    private val policePenaltyApi: PolicePenaltyApi
) : PolicePenaltyRemoteDataSource {
    override suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse> =
        apiRunner.invokeSuspended {
            policePenaltyApi.fetchPolicePenaltyConstants()
        }

    override suspend fun createPolicePenaltyInquiry(
        plateNumberSerial: String,
        plateNumberAlphabetic2: String,
        plateNumber: String
    ): DataResult<PolicePenaltyInquiryResponse> {
        // Arguments go to PolicePenaltyInquiryBody by position, so the order serial, alphabetic
        // part, number must match its constructor or fields get swapped in the request.
        val body = PolicePenaltyInquiryBody(plateNumberSerial, plateNumberAlphabetic2, plateNumber)
        return apiRunner.invokeSuspended {
            // The body is built outside the runner block, so only the network call itself is
            // wrapped by invokeSuspended.
            policePenaltyApi.createPolicePenaltyInquiry(body)
        }
    }
}

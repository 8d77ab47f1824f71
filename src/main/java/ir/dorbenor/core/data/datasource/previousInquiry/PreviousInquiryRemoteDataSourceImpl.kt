/*
 * Implements the previous-inquiry data source by wrapping this instance and the licence in a
 * suspend function object that calls PreviousInquiryApi, then passing it to
 * ApiRunner.invokeSuspended, which produces the returned DataResult.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse
import javax.inject.Inject

class PreviousInquiryRemoteDataSourceImpl @Inject constructor(
    val previousInquiryApi: PreviousInquiryApi,
    val apiRunner: ApiRunner
) : PreviousInquiryRemoteDataSource {
    override suspend fun fetchPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse> =
        apiRunner.invokeSuspended(PreviousInquiryRemoteDataSourceImplFetchPolicePenaltyPreviousInquiryClosure2(this, license))
}

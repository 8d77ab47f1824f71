/*
 * Serves the last police penalty inquiry for a licence by delegating straight to an injected
 * remote data source. No local copy or transformation sits in between, so every call reaches that
 * source and returns its DataResult unchanged.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse
import javax.inject.Inject

internal class PreviousInquiryRepositoryImpl @Inject constructor(
    private val previousInquiryRemoteDataSource: PreviousInquiryRemoteDataSource,
) : PreviousInquiryRepository {

    override suspend fun getLastPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse> =
        previousInquiryRemoteDataSource.fetchPolicePenaltyPreviousInquiry(license)
}

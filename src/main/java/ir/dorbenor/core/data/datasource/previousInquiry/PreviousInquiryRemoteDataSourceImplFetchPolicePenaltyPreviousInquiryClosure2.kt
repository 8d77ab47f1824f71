package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

// Suspend block that queries the previous police penalty inquiries for a licence plate.
class PreviousInquiryRemoteDataSourceImplFetchPolicePenaltyPreviousInquiryClosure2(
    private val impl: PreviousInquiryRemoteDataSourceImpl,
    private val license: String
) : suspend () -> PolicePenaltyPreviousInquiryResponse {
    /**
     * Each invocation sends a fresh request with the held licence. Nothing is cached between
     * calls.
     */
    override suspend fun invoke(): PolicePenaltyPreviousInquiryResponse =
        impl.previousInquiryApi.fetchPolicePenaltyPreviousInquiry(license)
}

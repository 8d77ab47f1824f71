package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSource
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import javax.inject.Inject

internal class PreviousInquiryRepositoryImpl @Inject constructor(
    private val previousInquiryRemoteDataSource: PreviousInquiryRemoteDataSource,
) : PreviousInquiryRepository {

}

package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSource
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository

internal class PreviousInquiryRepositoryImpl(
    private val previousInquiryRemoteDataSource: PreviousInquiryRemoteDataSource,
) : PreviousInquiryRepository {

}

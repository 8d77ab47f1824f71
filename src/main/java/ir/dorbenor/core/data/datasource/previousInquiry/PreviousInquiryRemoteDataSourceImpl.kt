package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.core.data.util.ApiRunner

class PreviousInquiryRemoteDataSourceImpl(
    val previousInquiryApi: PreviousInquiryApi,
    val apiRunner: ApiRunner
) : PreviousInquiryRemoteDataSource

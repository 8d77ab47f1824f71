package ir.dorbenor.contactUs.data.datasource

import ir.dorbenor.core.data.util.ApiRunner

class ContactUsRemoteDataSourceImpl(
    val contactUsApi: ContactUsApi,
    val apiRunner: ApiRunner,
) : ContactUsRemoteDataSource

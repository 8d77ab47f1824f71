package ir.dorbenor.contactUs.data.repository

import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSource
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import kotlinx.coroutines.CoroutineDispatcher

class ContactUsUsRepositoryImpl(
    val contactUsRemoteDataSource: ContactUsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
): ContactUsRepository {


}

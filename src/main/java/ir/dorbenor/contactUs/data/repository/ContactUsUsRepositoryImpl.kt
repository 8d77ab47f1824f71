/*
 * Gives the contact-us repository its injected remote data source and coroutine dispatcher as
 * public properties; the class body adds nothing else.
 */
package ir.dorbenor.contactUs.data.repository

import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSource
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The data source is public so the fetch closure class can reach it.
 */
class ContactUsUsRepositoryImpl @Inject constructor(

    val contactUsRemoteDataSource: ContactUsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
): ContactUsRepository {


}

/*
 * Injected class that keeps the API and ApiRunner as public properties, so the fetch closure can
 * read contactUsApi.
 */
package ir.dorbenor.contactUs.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class ContactUsRemoteDataSourceImpl @Inject constructor(

    val contactUsApi: ContactUsApi,
    val apiRunner: ApiRunner,
) : ContactUsRemoteDataSource

/*
 * Implements a suspend function object that fetches contact-us info as a DataResult of a
 * string-keyed map. It casts the repository's data source to the concrete implementation and runs
 * that implementation's own fetch closure through its apiRunner.
 */
package ir.dorbenor.contactUs.data.repository

import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImplFetchContactUsInfoClosure2
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.CoroutineScope

class ContactUsUsRepositoryImplFetchContactUsInfoClosure2(
    private val repository: ContactUsUsRepositoryImpl
) : suspend (CoroutineScope) -> DataResult<Map<String, Any>> {
    override suspend fun invoke(scope: CoroutineScope): DataResult<Map<String, Any>> {

        // The as-cast throws ClassCastException if any other ContactUsRemoteDataSource
        // implementation was injected.
        val impl = repository.contactUsRemoteDataSource as ContactUsRemoteDataSourceImpl
        // The result comes straight from invokeSuspended, with no mapping here.
        return impl.apiRunner.invokeSuspended(ContactUsRemoteDataSourceImplFetchContactUsInfoClosure2(impl))
    }
}

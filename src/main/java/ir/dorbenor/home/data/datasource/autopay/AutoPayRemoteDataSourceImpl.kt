/*
 * Fetches auto-pay information by handing a closure that calls AutoPayApi to
 * ApiRunner.invokeSuspended, which returns the DataResult.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class AutoPayRemoteDataSourceImpl @Inject constructor(
    internal val autoPayApi: AutoPayApi,
    private val apiRunner: ApiRunner
): AutoPayRemoteDataSource {
    override suspend fun fetchAutoPayInformation() =
        apiRunner.invokeSuspended(AutoPayRemoteDataSourceImplFetchAutoPayInformationClosure2(this))
}

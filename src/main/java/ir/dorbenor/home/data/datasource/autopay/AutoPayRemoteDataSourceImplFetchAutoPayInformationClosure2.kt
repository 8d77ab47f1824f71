/*
 * Function object that AutoPayRemoteDataSourceImpl passes to ApiRunner: each call makes one
 * AutoPayApi request and returns its result, letting any exception propagate.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation

class AutoPayRemoteDataSourceImplFetchAutoPayInformationClosure2(
    private val dataSource: AutoPayRemoteDataSourceImpl
) : suspend () -> AutoPayInformation {

    override suspend fun invoke(): AutoPayInformation {
        return dataSource.autoPayApi.fetchAutoPayInformation()
    }
}

/*
 * Passes Datadog log calls straight through to the remote data source, adding no threading,
 * filtering or error handling of its own.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.dataDogDataSource.DataDogRemoteDataSource
import ir.dorbenor.app.domain.repository.DataDogRepository
import javax.inject.Inject

class DataDogRepositoryImpl @Inject constructor(private val dataDogRemoteDataSource: DataDogRemoteDataSource) :
    DataDogRepository {

    override fun log(message: String, attributes: Map<String, Any?>) =
        dataDogRemoteDataSource.log(message, attributes)
}

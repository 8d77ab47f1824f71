/*
 * Contract for sending one log message with its attributes to Datadog.
 */
package ir.dorbenor.app.data.datasource.dataDogDataSource

interface DataDogRemoteDataSource {
    fun log(message: String, attributes: Map<String, Any?>)
}

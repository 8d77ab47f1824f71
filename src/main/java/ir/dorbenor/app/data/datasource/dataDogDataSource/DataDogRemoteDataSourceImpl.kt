/*
 * Forwards log messages to an injected Datadog Logger at info level.
 */
package ir.dorbenor.app.data.datasource.dataDogDataSource

import com.datadog.android.log.Logger
import javax.inject.Inject

class DataDogRemoteDataSourceImpl @Inject constructor(private val dataDogLogger: Logger?) : DataDogRemoteDataSource {

    override fun log(message: String, attributes: Map<String, Any?>) {
        // The logger is nullable, so with none injected the message is dropped silently.
        dataDogLogger?.i(message, attributes = attributes)
    }
}

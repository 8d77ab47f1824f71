package ir.dorbenor.core.data.datasource

import com.datadog.android.Datadog
import com.datadog.android.log.Logger

import ir.dorbenor.core.domain.ApiErrorBody

import okhttp3.ResponseBody

import retrofit2.Converter
import javax.inject.Inject

/**
 * A class responsible for the mapping data exceptions.
 *
 * @param retrofitConverter A converter used to convert errors to [ApiErrorBody].
 *
 */
class DataExceptionMapper @Inject constructor(
    internal val retrofitConverter: Converter<ResponseBody, ApiErrorBody>,
    private val logger: Logger
) {

    /**
     * Only logs once Datadog is initialized, so calls made before the SDK is set up are dropped
     * rather than sent.
     */
    fun logToDataDog(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (Datadog.isInitialized()) {
            logger.e(message, throwable, attributes)
        }
    }
}

/*
 * Runs a suspending call and turns its outcome into a DataResult, so callers get Success with the
 * value or Error with an ApiErrorBody instead of an exception. Any Exception thrown by the block
 * is matched by type. HTTP failures have their error body parsed through the mapper's
 * retrofitConverter, and other failures get a fixed message. Most failure paths report the
 * exception through dataExceptionMapper.logToDataDog before building the Error, while cancellation
 * comes back as a flagged Error with no log.
 */
package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import javax.inject.Inject

/**
 * The injected mapper supplies both the error-body converter and the logging call used by every
 * logged branch.
 */
class ApiRunner @Inject constructor(
    val dataExceptionMapper: DataExceptionMapper
) {
    /**
     * Only Exception is caught, so Errors still reach the caller. The value of the when becomes
     * the result, except on the parsed-body path, which leaves the function early through the
     * labelled return.
     */
    suspend fun <R> invokeSuspended(block: suspend () -> R): DataResult<R> {
        return try {
            DataResult.Success(block())
        } catch (ex: Exception) {
            val result = when (ex) {
                is HttpException -> {
                    // If reading or converting the error body throws, or a logging call here
                    // throws, the catch below handles it and returns the EB03 error instead of the
                    // outer handler.
                    try {
                        // A missing error body gives null here, and so does a body the converter
                        // maps to null; both cases fall through to the EB02 path.
                        val converter: ApiErrorBody? =
                            ex.response()?.errorBody()?.let { dataExceptionMapper.retrofitConverter.convert(it) }

                        if (converter != null) {

                            // The message field wins over errorMessage, and the EB01 text is used
                            // only when the server body carries neither.
                            val message = converter.message ?: converter.errorMessage ?: "خطای سرور EB01"

                            dataExceptionMapper.logToDataDog(
                                ex.response()?.errorBody().toString(),
                                ex,
                                mapOf(
                                    "Message" to "خطای سرور EB01",
                                    "Error-Message" to (converter.message ?: converter.errorMessage)
                                )
                            )

                            // A string errorCode takes precedence over the plain code
                            return@invokeSuspended DataResult.Error(
                                converter.copy(
                                    errorCode = (converter.errorCode as? String) ?: converter.code,
                                    errorMessage = message
                                )
                            )
                        }

                        // This point is reached only when no usable body was parsed. The exception
                        // text is logged, but the caller sees only the fixed EB02 message.
                        val errorMessage = ex.message ?: ex.localizedMessage
                        dataExceptionMapper.logToDataDog(
                            errorMessage,
                            ex,
                            mapOf("Message" to "خطای سرور EB02")
                        )

                        DataResult.Error(
                            ApiErrorBody(
                                errorMessage = "خطای سرور EB02"
                            )
                        )
                    } catch (exception: Exception) {
                        // The secondary exception is logged with an empty tag map, and "unReadable
                        // Error" is used when it has no message.
                        val message = exception.message ?: exception.localizedMessage

                        dataExceptionMapper.logToDataDog(
                            message ?: "unReadable Error",
                            exception,
                            emptyMap()
                        )

                        DataResult.Error(
                            ApiErrorBody(
                                errorMessage = "خطای سرور EB03"
                            )
                        )
                    }
                }

                is IOException -> {
                    // Caller-facing text is fixed here, and the exception's own message goes only
                    // to the log.
                    val message = ex.message ?: ex.localizedMessage

                    dataExceptionMapper.logToDataDog(
                        message,
                        ex,
                        mapOf("Message" to "خطای ارتباطی")
                    )

                    DataResult.Error(
                        ApiErrorBody(
                            errorMessage = "خطای ارتباطی"
                        )
                    )
                }

                is SocketTimeoutException -> {
                    val message = ex.message ?: ex.localizedMessage

                    dataExceptionMapper.logToDataDog(
                        message,
                        ex,
                        mapOf("Message" to "خطای کندی اینترنت")
                    )

                    DataResult.Error(
                        ApiErrorBody(
                            errorMessage = "خطای کندی اینترنت"
                        )
                    )
                }

                is UnknownHostException -> {
                    val message = ex.message ?: ex.localizedMessage

                    dataExceptionMapper.logToDataDog(
                        message ?: "خطای سرور UE01",
                        ex,
                        mapOf("Message" to "خطای سرور UE01")
                    )

                    DataResult.Error(
                        ApiErrorBody(
                            errorMessage = "خطای سرور UE01"
                        )
                    )
                }

                is CancellationException -> {

                    // Cancellation is reported without logging and with isCancellationException
                    // set, so callers can tell it apart from real failures.
                    DataResult.Error(
                        ApiErrorBody(
                            isCancellationException = true
                        )
                    )
                }

                else -> {
                    // Any other exception is logged with the UE02 tag, but the returned
                    // ApiErrorBody keeps all its default values.
                    val message = ex.message ?: ex.localizedMessage

                    dataExceptionMapper.logToDataDog(
                        message,
                        ex,
                        mapOf("Message" to "خطای سرور UE02")
                    )

                    DataResult.Error(
                        ApiErrorBody()
                    )
                }
            }

            result
        }
    }
}

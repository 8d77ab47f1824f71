/*
 * Builds ApiRunner with the mapper, converter and logger the app's modules provide. Each test runs
 * a block that throws a chosen exception through invokeSuspended and inspects the ApiErrorBody of
 * the resulting DataResult.Error. The HTTP cases check how a JSON body's fields map, and which
 * message stands in when the body is empty, null or not JSON. The other cases cover IO,
 * cancellation and any remaining exception.
 */
package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.di.module.DataDogModule
import ir.dorbenor.core.di.module.NetworkModule
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** ApiRunner's error mapping, with the converter and the (uninitialised) Datadog logger the app's modules build. */
class ApiRunnerTest {

    private val retrofit = NetworkModule.provideRetrofit(OkHttpClient(), NetworkModule.provideMoshi())
    private val apiRunner = ApiRunner(
        DataExceptionMapper(NetworkModule.provideApiErrorBodyConverter(retrofit), DataDogModule.provideDataDogLogger())
    )

    /**
     * Every HTTP case uses status 422 with a JSON media type, so only the body varies between
     * them.
     */
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(422, body.toResponseBody("application/json".toMediaType())))

    /**
     * Casts to Error, so a Success from invokeSuspended fails the test with a ClassCastException.
     */
    private fun errorOf(exception: Exception): ApiErrorBody =
        (runBlocking { apiRunner.invokeSuspended<Unit> { throw exception } } as DataResult.Error).errorBody

    @Test
    fun httpErrorWithJsonBodyShowsItsMessageAndStringErrorCode() {
        val error = errorOf(
            httpError("""{"message":"کد ملی لازم است","errorCode":"NATIONAL_CODE_NEEDED","details":{"masked_vin":"12***"}}""")
        )
        assertEquals("کد ملی لازم است", error.errorMessage)
        assertEquals("NATIONAL_CODE_NEEDED", error.errorCode)
        assertEquals("12***", error.details?.get("masked_vin"))
    }

    @Test
    fun httpErrorFallsBackToErrorMessageThenToCode() {
        // With no message field, errorMessage is taken. The numeric errorCode gives way to the
        // string code. Each field of errors keeps its list of texts.
        val error = errorOf(httpError("""{"code":"E42","errorCode":7,"errorMessage":"خطا","errors":{"phone":["نامعتبر"]}}"""))
        assertEquals("خطا", error.errorMessage)
        assertEquals("E42", error.errorCode)
        assertEquals(listOf("نامعتبر"), error.errors?.get("phone"))
        // An empty object carries no message under any name, which gives the EB01 text.
        assertEquals("خطای سرور EB01", errorOf(httpError("{}")).errorMessage)
    }

    @Test
    fun httpErrorWithNullBodyIsEB02() {
        assertEquals("خطای سرور EB02", errorOf(httpError("null")).errorMessage)
    }

    @Test
    fun httpErrorWithUnparsableBodyIsEB03() {
        assertEquals("خطای سرور EB03", errorOf(httpError("<html>Bad Gateway</html>")).errorMessage)
    }

    @Test
    fun ioExceptionIsAConnectionError() {
        assertEquals("خطای ارتباطی", errorOf(IOException("unreachable")).errorMessage)
        // SocketTimeoutException is a subclass of IOException, so it gets the same connection
        // message.
        assertEquals("خطای ارتباطی", errorOf(java.net.SocketTimeoutException("timeout")).errorMessage)
    }

    @Test
    fun cancellationIsFlagged() {
        // On the JVM, kotlinx.coroutines' CancellationException is this same class, so this is the
        // case a cancelled coroutine would raise.
        assertTrue(errorOf(CancellationException()).isCancellationException)
    }

    @Test
    fun anyOtherExceptionGivesAnEmptyErrorBody() {
        // Any exception outside the cases above maps to a default ApiErrorBody, compared with
        // equals against a freshly built one.
        assertEquals(ApiErrorBody(), errorOf(IllegalStateException("boom")))
    }
}

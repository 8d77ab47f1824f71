/*
 * Adds auth, push-token and fixed client headers to every outgoing OkHttp request, then passes the
 * server's response to serverErrorRepository before returning it unchanged. Both tokens are read
 * as the first value of DataStoreManager flows inside runBlocking, so the OkHttp thread waits on
 * the store before the request is sent.
 */
package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class CustomHttpHeaderInterceptor @Inject constructor(
    val dataStore: DataStoreManager,
    val serverErrorRepository: ServerErrorRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // runBlocking bridges the suspending flow reads into the synchronous intercept call, and
        // both reads finish before any fixed header is added.
        runBlocking {
            val userAuthorizationToken = dataStore.userAuthToken.first()

            // The header is added only for a Success result with a non-empty value, so a token abc
            // becomes "Bearer abc". A failed or empty read sends the request without
            // Authorization.
            if (userAuthorizationToken is DataResult.Success) {
                if (userAuthorizationToken.value.isNullOrEmpty().not()) {
                    requestBuilder.addHeader(
                        "Authorization", "Bearer " + userAuthorizationToken.value
                    )
                }
            }

            val fcmToken = dataStore.fcmToken.first()

            // The push token follows the same rule and goes under fcm-token with no prefix.
            if (fcmToken is DataResult.Success) {
                if (fcmToken.value.isNullOrEmpty().not()) {
                    requestBuilder.addHeader("fcm-token", fcmToken.value)
                }
            }
        }

        requestBuilder.addHeader("client_id", "3")
        requestBuilder.addHeader(
            "application-version", "4.1.6"
        )
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("Charset", "utf-8")
        requestBuilder.addHeader(
            "application-version", "4.1.6+64"
        )
        requestBuilder.addHeader("application-type", "android")
        requestBuilder.addHeader("x-requested-with", "ir.dorbenor")
        requestBuilder.addHeader("User-Agent", "kotlin")
        val response = chain.proceed(requestBuilder.build())

        // Every response, whatever its status code, is passed to the repository before it goes
        // back up the chain.
        serverErrorRepository.sendResponse(response)

        return response
    }
}

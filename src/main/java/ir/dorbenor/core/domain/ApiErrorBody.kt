/*
 * Holds the optional fields of an API error response, all defaulting to null except
 * isCancellationException, which defaults to false, and is parsed by Moshi.
 */
package ir.dorbenor.core.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorBody(
    val code: String? = null,
    val errorCode: Any? = null,
    val message: String? = null,
    val errors: Map<String, List<String>>? = null,
    val errorMessage: String? = null,
    val details: Map<String, Any>? = null,
    val isCancellationException: Boolean = false
)

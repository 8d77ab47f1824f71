/*
 * Wraps a payload of type T with optional TransactionsMeta, defaulting to null.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.transactions.domain.entity.TransactionsMeta

@JsonClass(generateAdapter = true)
data class ResponseModel<T>(
    val data: T,
    val meta: TransactionsMeta? = null,
)

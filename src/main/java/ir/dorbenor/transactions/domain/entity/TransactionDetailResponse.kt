/*
 * The reply for one transaction's detail, parsed by a Moshi-generated adapter. The screen draws
 * one row for each entry in data.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailResponse(
    val data: List<Data>
)

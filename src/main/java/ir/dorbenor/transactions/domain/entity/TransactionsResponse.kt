/*
 * Holds the transactions list and its meta; both keys are required.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsResponse(
    val data: List<TransactionModel>,
    val meta: TransactionsMeta
)

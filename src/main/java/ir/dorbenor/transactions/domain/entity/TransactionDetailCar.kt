/*
 * Holds the license string of a car attached to a transaction.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailCar(
  val license: String,
)

/*
 * A Moshi model with one field, secret, read by a generated adapter.
 */
package ir.dorbenor.debts.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    val secret: String
)

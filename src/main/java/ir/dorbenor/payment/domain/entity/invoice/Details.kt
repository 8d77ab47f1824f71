/*
 * Immutable record read and written by Moshi's generated adapter, in which details alone may be
 * null or absent.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Details(
    val date: String,
    val details: String?,
    val id: String,
    val price: Int,
    val title: String,
    val type: String
)

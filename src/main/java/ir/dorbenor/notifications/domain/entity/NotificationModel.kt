/*
 * One notification with an id, title and body, parsed by a generated Moshi adapter.
 */
package ir.dorbenor.notifications.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationModel(
  public val id: Int,
  public val title: String,
  public val body: String,
)

/*
 * One page of notifications; currentPage is read from the current_page JSON key.
 */
package ir.dorbenor.notifications.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsResponse(
  @Json(name = "current_page")
  public val currentPage: Int,
  public val data: List<NotificationModel>,
  public val total: Int,
)

/*
 * Holds one required action link; Moshi generates its JSON adapter.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebEngageCTAModel(
    val actionLink: String
)

package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only expandableDetails may be absent or null; cta, title and message are required.
 */
@JsonClass(generateAdapter = true)
data class WebEngageModel(
    @Json(name ="cta")val cta: WebEngageCTAModel,
    val title: String,
    val message: String,
    val expandableDetails: ExpandableDetails?
)

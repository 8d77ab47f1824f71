package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonClass

// Using the @JsonClass annotation allows Moshi to serialize this data class to JSON.
@JsonClass(generateAdapter = true)
data class ExpandableDetails(
    val image: String?,
    val ratingScale: Int?,
    val style: String? = "BIG_PICTURE",
    val message: String?,
)

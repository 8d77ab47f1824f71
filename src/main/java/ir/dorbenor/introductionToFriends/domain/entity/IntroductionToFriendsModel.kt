/*
 * Response model with five non-null strings, three of them read from snake_case JSON keys.
 */
package ir.dorbenor.introductionToFriends.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This makes Moshi codegen produce IntroductionToFriendsModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class IntroductionToFriendsModel(
    val title: String,
    val description: String,
    @Json(name = "referral_code")
    val referralCode: String,
    @Json(name = "share_text")
    val shareText: String,
    @Json(name = "share_subject")
    val shareSubject: String
)

/*
 * Holds one chat message as Moshi decodes it, mapping the JSON keys created_at and is_mine.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageModel(
    val text:String,
    @Json(name = "created_at")
    val createdAt:String,
    val user: UserModel,
    @Json(name = "is_mine")
    val isMine:Boolean
)

// Stand-in: missing from the first commit; the answer of POST gift-code, {"message": ...}.
package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterGiftCodeResponse(
    val message: String
)

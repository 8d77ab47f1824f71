// Stand-in: missing from the first commit; the body of POST gift-code, {"code": ...}.
package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterGiftCodeBody(
    val code: String
)

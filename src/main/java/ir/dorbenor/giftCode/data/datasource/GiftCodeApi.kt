// Stand-in: the gift-code API is missing from the first commit; the path is the stand-in server's (JOBS.md §5.2).
package ir.dorbenor.giftCode.data.datasource

import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCodeApi {

    @POST("gift-code")
    suspend fun registerGiftCode(@Body body: RegisterGiftCodeBody): RegisterGiftCodeResponse
}

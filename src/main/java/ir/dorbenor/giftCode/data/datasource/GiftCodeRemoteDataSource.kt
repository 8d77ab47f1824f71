// Stand-in: missing from the first commit (the gift-code data layer), written after its neighbours.
package ir.dorbenor.giftCode.data.datasource

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse

interface GiftCodeRemoteDataSource {
    suspend fun registerGiftCode(body: RegisterGiftCodeBody): DataResult<RegisterGiftCodeResponse>
}

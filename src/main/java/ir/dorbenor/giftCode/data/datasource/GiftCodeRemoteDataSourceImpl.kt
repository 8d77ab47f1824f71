// Stand-in: missing from the first commit (the gift-code data layer), written after its neighbours.
package ir.dorbenor.giftCode.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import javax.inject.Inject

class GiftCodeRemoteDataSourceImpl @Inject constructor(
    private val giftCodeApi: GiftCodeApi,
    private val apiRunner: ApiRunner
) : GiftCodeRemoteDataSource {

    override suspend fun registerGiftCode(body: RegisterGiftCodeBody): DataResult<RegisterGiftCodeResponse> {
        return apiRunner.invokeSuspended { giftCodeApi.registerGiftCode(body) }
    }
}

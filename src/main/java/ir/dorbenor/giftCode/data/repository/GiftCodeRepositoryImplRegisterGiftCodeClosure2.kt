// Stand-in: missing from the first commit; the body GiftCodeViewModel runs on the repository's ioDispatcher.
package ir.dorbenor.giftCode.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import kotlinx.coroutines.CoroutineScope

class GiftCodeRepositoryImplRegisterGiftCodeClosure2(
    private val repository: GiftCodeRepositoryImpl,
    private val body: RegisterGiftCodeBody
) : suspend (CoroutineScope) -> DataResult<RegisterGiftCodeResponse> {

    override suspend fun invoke(scope: CoroutineScope): DataResult<RegisterGiftCodeResponse> =
        repository.giftCodeRemoteDataSource.registerGiftCode(body)
}

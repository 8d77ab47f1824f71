// Stand-in: missing from the first commit. GiftCodeViewModel reaches ioDispatcher and runs
// GiftCodeRepositoryImplRegisterGiftCodeClosure2 on it.
package ir.dorbenor.giftCode.data.repository

import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSource
import ir.dorbenor.giftCode.domain.repository.GiftCodeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GiftCodeRepositoryImpl @Inject constructor(
    val giftCodeRemoteDataSource: GiftCodeRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : GiftCodeRepository


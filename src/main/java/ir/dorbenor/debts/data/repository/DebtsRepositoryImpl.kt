/*
 * Repository that forwards both debt calls to the remote data source, adding a dispatcher switch
 * only for the debt flow.
 */
package ir.dorbenor.debts.data.repository

import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSource
import ir.dorbenor.debts.domain.repository.DebtsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class DebtsRepositoryImpl @Inject constructor(

    private val debtsRemoteDataSource: DebtsRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher

) : DebtsRepository {

    override suspend fun fetchDebt(carId: Int, debtType: String, secret: String?) =
        debtsRemoteDataSource
            .fetchDebt(carId, debtType, secret)
            .flowOn(ioDispatcher)

    override suspend fun fetchPenaltyImage(inquiryId: String, serialId: String) =
        debtsRemoteDataSource.fetchPenaltyImage(inquiryId, serialId)

}

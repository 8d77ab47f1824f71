/*
 * Backs the remote data source with DebtsApi, passing each call through apiRunner.invokeSuspended
 * so callers receive a DataResult instead of the raw response.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DebtsRemoteDataSourceImpl @Inject constructor(
    private val debtsApi: DebtsApi,
    private val apiRunner: ApiRunner
) : DebtsRemoteDataSource {

    override suspend fun fetchDebt(
        carId: Int,
        debtType: String,
        secret: String?
    ): Flow<DataResult<DebtResponse>> {
        // The flow is cold: the request runs only when it is collected, runs again on each new
        // collection, and emits one DataResult each time.
        return flow {
            emit(
                apiRunner.invokeSuspended {
                    // The Int id is turned into the path segment, so carId 42 requests
                    // car/42/debts.
                    debtsApi.fetchDebt(carId.toString(), debtType, secret)
                }
            )
        }
    }

    override suspend fun fetchPenaltyImage(
        inquiryId: String,
        serialId: String
    ): DataResult<PenaltyImageResponse> {
        return apiRunner.invokeSuspended {
            debtsApi.fetchPenaltyImage(inquiryId, serialId)
        }
    }

}

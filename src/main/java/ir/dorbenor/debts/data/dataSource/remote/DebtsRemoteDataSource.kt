/*
 * Contract for the remote debt calls: fetchDebt hands back a Flow, which the repository moves to
 * its IO dispatcher, while fetchPenaltyImage suspends and returns its DataResult directly.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow

interface DebtsRemoteDataSource {

    suspend fun fetchDebt(

        carId: Int,
        debtType: String,
        secret: String?

    ): Flow<DataResult<DebtResponse>>


    suspend fun fetchPenaltyImage(
        inquiryId: String,
        serialId: String
    ): DataResult<PenaltyImageResponse>

}

/*
 * Contract for loading a car's debts as a Flow of DataResult values and for fetching one penalty
 * image by suspending call; policeSecret may be null.
 */
package ir.dorbenor.debts.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow

interface DebtsRepository {

    suspend fun fetchDebt(
        carId: Int,
        type: String,
        policeSecret: String?
    ): Flow<DataResult<DebtResponse>>

    suspend fun fetchPenaltyImage(
        requestId: String,
        sourceCode: String
    ): DataResult<PenaltyImageResponse>


}

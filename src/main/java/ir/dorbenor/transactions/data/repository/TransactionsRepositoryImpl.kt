/*
 * Implements the repository by moving to the injected dispatcher and then wrapping each API call
 * in the data source's ApiRunner. Both methods cast the data source to its concrete type, pass a
 * lambda to invokeSuspended and return what that call yields.
 */
package ir.dorbenor.transactions.data.repository

import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSource
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TransactionsRepositoryImpl @Inject constructor(
        private val transactionsRemoteDataSource: TransactionsRemoteDataSource,
        private val ioDispatcher: CoroutineDispatcher,
):TransactionsRepository{
    // Requests run through the concrete data source's ApiRunner on the IO dispatcher.
    override suspend fun fetchTransactionDetail(
            id: Int, nextPage: Int,
    ) = withContext(ioDispatcher){
        (transactionsRemoteDataSource as TransactionsRemoteDataSourceImpl).apiRunner.invokeSuspended {
            // The earlier as-cast smart-casts this private val, which is what makes
            // transactionsApi reachable inside the lambda.
            transactionsRemoteDataSource.transactionsApi.fetchTransactionDetail(id, nextPage)
        }
    }

    /**
     * nextPage goes through unchanged as the page query value.
     */
    override suspend fun fetchTransactions(nextPage: Int) = withContext(ioDispatcher){
        (transactionsRemoteDataSource as TransactionsRemoteDataSourceImpl).apiRunner.invokeSuspended {
            transactionsRemoteDataSource.transactionsApi.fetchTransactions(nextPage)
        }
    }
}

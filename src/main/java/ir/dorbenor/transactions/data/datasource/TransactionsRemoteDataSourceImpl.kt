/*
 * Bundles the Retrofit API with an ApiRunner, exposing both publicly so the repository can reach
 * them through this concrete type.
 */
package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class TransactionsRemoteDataSourceImpl @Inject constructor(
        val transactionsApi: TransactionsApi,
        val apiRunner: ApiRunner,
) : TransactionsRemoteDataSource

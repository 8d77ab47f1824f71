package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.core.data.util.ApiRunner

class TransactionsRemoteDataSourceImpl(
        val transactionsApi: TransactionsApi,
        val apiRunner: ApiRunner,
) : TransactionsRemoteDataSource

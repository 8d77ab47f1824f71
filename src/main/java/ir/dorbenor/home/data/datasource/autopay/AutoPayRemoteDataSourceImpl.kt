package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.data.util.ApiRunner

class AutoPayRemoteDataSourceImpl(
    internal val autoPayApi: AutoPayApi,
    private val apiRunner: ApiRunner
): AutoPayRemoteDataSource

package ir.dorbenor.home.data.datasource.autopay

interface AutoPayRemoteDataSource

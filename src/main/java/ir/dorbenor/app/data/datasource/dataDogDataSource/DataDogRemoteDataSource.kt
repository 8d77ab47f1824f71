package ir.dorbenor.app.data.datasource.dataDogDataSource

interface DataDogRemoteDataSource

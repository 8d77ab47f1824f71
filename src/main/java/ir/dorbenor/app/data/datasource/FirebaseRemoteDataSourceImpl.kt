package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.data.util.ApiRunner

class FirebaseRemoteDataSourceImpl(
    val firebaseApi: FirebaseApi,
    val apiRunner: ApiRunner,
) : FirebaseRemoteDataSource

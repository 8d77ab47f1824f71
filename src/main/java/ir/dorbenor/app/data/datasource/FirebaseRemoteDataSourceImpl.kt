/*
 * Holds the API and runner that repository closures reach through a cast.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class FirebaseRemoteDataSourceImpl @Inject constructor(
    val firebaseApi: FirebaseApi,
    val apiRunner: ApiRunner,
) : FirebaseRemoteDataSource

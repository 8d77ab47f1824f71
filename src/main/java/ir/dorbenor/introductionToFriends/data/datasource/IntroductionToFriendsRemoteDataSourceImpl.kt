/*
 * Runs the Retrofit call inside ApiRunner.invokeSuspended and returns whatever wrapped result that
 * runner produces.
 */
package ir.dorbenor.introductionToFriends.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi
import javax.inject.Inject

class IntroductionToFriendsRemoteDataSourceImpl @Inject constructor(

    val apiRunner: ApiRunner,
    val introductionToFriendsApi: IntroductionToFriendsApi
) : IntroductionToFriendsRemoteDataSource {

    /**
     * The return type is inferred, and the repository closure expects it to be
     * DataResult<IntroductionToFriendsModel>.
     */
    suspend fun fetchData() =
        apiRunner.invokeSuspended {
            introductionToFriendsApi.fetchData()
        }

}

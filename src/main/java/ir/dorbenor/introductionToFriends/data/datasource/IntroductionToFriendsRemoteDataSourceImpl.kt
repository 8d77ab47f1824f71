package ir.dorbenor.introductionToFriends.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi

class IntroductionToFriendsRemoteDataSourceImpl(
    val apiRunner: ApiRunner,
    val introductionToFriendsApi: IntroductionToFriendsApi
) : IntroductionToFriendsRemoteDataSource {

    suspend fun fetchData() =
        apiRunner.invokeSuspended {
            introductionToFriendsApi.fetchData()
        }

}

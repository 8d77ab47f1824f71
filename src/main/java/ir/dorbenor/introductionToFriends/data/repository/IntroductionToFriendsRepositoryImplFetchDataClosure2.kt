package ir.dorbenor.introductionToFriends.data.repository

import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl

import kotlinx.coroutines.CoroutineScope

class IntroductionToFriendsRepositoryImplFetchDataClosure2(
    private val repository: IntroductionToFriendsRepositoryImpl
) : suspend (CoroutineScope) -> Any? {

    // Runs the remote fetch through the data source's ApiRunner.
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (repository.introductionToFriendsRemoteDataSource as IntroductionToFriendsRemoteDataSourceImpl).fetchData()

}

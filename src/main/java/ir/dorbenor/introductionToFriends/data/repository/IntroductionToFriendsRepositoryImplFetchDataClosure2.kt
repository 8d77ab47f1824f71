/*
 * A suspending function object that takes a CoroutineScope and fetches the model through the
 * repository's public data source field.
 */
package ir.dorbenor.introductionToFriends.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

import kotlinx.coroutines.CoroutineScope

/**
 * The cast throws ClassCastException if the repository holds any other
 * IntroductionToFriendsRemoteDataSource, because the interface itself has no fetchData.
 */
class IntroductionToFriendsRepositoryImplFetchDataClosure2(
    private val repository: IntroductionToFriendsRepositoryImpl
) : suspend (CoroutineScope) -> DataResult<IntroductionToFriendsModel> {

    // Runs the remote fetch through the data source's ApiRunner.
    override suspend fun invoke(scope: CoroutineScope): DataResult<IntroductionToFriendsModel> =

        (repository.introductionToFriendsRemoteDataSource as IntroductionToFriendsRemoteDataSourceImpl).fetchData()

}

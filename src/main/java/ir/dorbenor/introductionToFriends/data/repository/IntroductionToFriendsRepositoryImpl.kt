/*
 * Repository implementation that only holds the remote data source and a CoroutineDispatcher as
 * public fields. The fetch logic is in a separate closure class that reads those fields.
 */
package ir.dorbenor.introductionToFriends.data.repository

import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSource
import ir.dorbenor.introductionToFriends.domain.repository.IntroductionToFriendsRepository

import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class IntroductionToFriendsRepositoryImpl @Inject constructor(

    val introductionToFriendsRemoteDataSource: IntroductionToFriendsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : IntroductionToFriendsRepository{

}

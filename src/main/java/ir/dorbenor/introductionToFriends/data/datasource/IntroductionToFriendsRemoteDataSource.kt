/*
 * Declares no members, so fetching needs the concrete implementation type.
 */
package ir.dorbenor.introductionToFriends.data.datasource

interface IntroductionToFriendsRemoteDataSource {
}

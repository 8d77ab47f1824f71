/*
 * Retrofit endpoint that GETs app/introduction-to-friends and parses the body into
 * IntroductionToFriendsModel.
 */
package ir.dorbenor.introductionToFriends.data.api

import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

import retrofit2.http.GET

interface IntroductionToFriendsApi {
    @GET("app/introduction-to-friends")
    suspend fun fetchData(): IntroductionToFriendsModel
}

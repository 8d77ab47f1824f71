/*
 * Declares the paged GET request for notifications; Retrofit sends the page number as the page
 * query parameter.
 */
package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.notifications.domain.entity.NotificationsResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationsApi {
    @GET("notifications")
    suspend fun fetchNotifications(
        @Query("page") page: Int
    ): NotificationsResponse
}

/*
 * Abstracts paged notification loading: callers pass a page number and get a DataResult-wrapped
 * response.
 */
package ir.dorbenor.notifications.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.notifications.domain.entity.NotificationsResponse

interface NotificationsRepository {
    suspend fun fetchNotifications(nextPage: Int): DataResult<NotificationsResponse>
}

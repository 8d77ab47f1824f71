/*
 * Loads one notifications page on the injected IO dispatcher by handing the work to a closure that
 * calls the API through ApiRunner.
 */
package ir.dorbenor.notifications.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSource
import ir.dorbenor.notifications.domain.entity.NotificationsResponse
import ir.dorbenor.notifications.domain.repository.NotificationsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class NotificationsRepositoryImpl @Inject constructor(
    val notificationsRemoteDataSource: NotificationsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
): NotificationsRepository {
    /**
     * The closure returns Any?, so this cast relies on ApiRunner.invokeSuspended yielding a
     * DataResult. nextPage is passed on unchanged as the page query.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchNotifications(nextPage: Int): DataResult<NotificationsResponse> =
        withContext(ioDispatcher, NotificationsRepositoryImplFetchNotificationsClosure2(this, nextPage)) as DataResult<NotificationsResponse>
}

package ir.dorbenor.notifications.data.repository

import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSource
import ir.dorbenor.notifications.domain.repository.NotificationsRepository

import kotlinx.coroutines.CoroutineDispatcher

class NotificationsRepositoryImpl(
    val notificationsRemoteDataSource: NotificationsRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
): NotificationsRepository {
}

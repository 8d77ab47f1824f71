package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.core.data.util.ApiRunner

class NotificationsRemoteDataSourceImpl(
    val notificationsApi: NotificationsApi,
    val apiRunner: ApiRunner
): NotificationsRemoteDataSource{
}

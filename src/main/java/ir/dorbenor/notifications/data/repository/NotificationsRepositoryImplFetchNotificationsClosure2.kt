package ir.dorbenor.notifications.data.repository

import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that carries nextPage and runs inside the repository's withContext.
 */
internal class NotificationsRepositoryImplFetchNotificationsClosure2(
    private val receiver: NotificationsRepositoryImpl,
    @JvmField public val nextPage: Int
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
      // The data source is always the Impl; the API call is wrapped by its ApiRunner
      val impl = receiver.notificationsRemoteDataSource as NotificationsRemoteDataSourceImpl
      // Whatever invokeSuspended returns is cast, unchecked, to DataResult<NotificationsResponse>
      // by the repository.
      return impl.apiRunner.invokeSuspended { impl.notificationsApi.fetchNotifications(nextPage) }
  }
}

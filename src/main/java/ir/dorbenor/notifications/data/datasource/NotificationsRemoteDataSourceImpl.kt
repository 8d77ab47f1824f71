/*
 * Holds the notifications API and the ApiRunner that the repository reaches by casting to this
 * class.
 */
package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

class NotificationsRemoteDataSourceImpl @Inject constructor(
    val notificationsApi: NotificationsApi,
    val apiRunner: ApiRunner
): NotificationsRemoteDataSource{
}

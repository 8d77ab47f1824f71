/*
 * A Hilt-injected ViewModel that exposes the notifications repository to the page fetcher and
 * offers a page lookup that reduces a response to its data list.
 */
package ir.dorbenor.notifications.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.notifications.domain.entity.NotificationModel
import ir.dorbenor.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val notificationsRepository: NotificationsRepository
) : ViewModel() {
    /**
     * Passes the repository result through DataResult.map, keeping the page's data list.
     */
    suspend fun onGetList(page: Int): DataResult<List<NotificationModel>> =
        notificationsRepository.fetchNotifications(page).map { it.data }
}

package ir.dorbenor.notifications.presentation

import androidx.lifecycle.ViewModel
import ir.dorbenor.notifications.domain.repository.NotificationsRepository

class NotificationsViewModel(
    val notificationsRepository: NotificationsRepository
) : ViewModel() {
}

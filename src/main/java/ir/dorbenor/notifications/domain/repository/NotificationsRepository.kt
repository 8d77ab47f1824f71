package ir.dorbenor.notifications.domain.repository

internal interface NotificationsRepository

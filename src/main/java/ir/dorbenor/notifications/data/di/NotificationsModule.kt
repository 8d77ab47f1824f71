package ir.dorbenor.notifications.data.di

class NotificationsModule

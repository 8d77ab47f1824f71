/*
 * Declares the remote data source type, which has no members of its own.
 */
package ir.dorbenor.notifications.data.datasource

interface NotificationsRemoteDataSource {
}

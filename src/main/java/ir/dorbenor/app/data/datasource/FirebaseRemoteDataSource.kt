/*
 * Marker interface for the remote Firebase data source; it declares no members.
 */
package ir.dorbenor.app.data.datasource

interface FirebaseRemoteDataSource

/*
 * Performs the send step for FirebaseRepositoryImpl inside a coroutine context. The token is
 * emitted to the shared FirebaseEventFlows.fcmTokenFlow before the request starts, so collectors
 * receive it even when the upload fails.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import kotlinx.coroutines.CoroutineScope

/**
 * publishes the fcm token, then sends the device information to server
 */
class FirebaseRepositoryImplSendFirebaseInformationToServerClosure2(
    private val body: FirebaseInformationBody,
    private val repository: FirebaseRepositoryImpl,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        FirebaseEventFlows.fcmTokenFlow.emit(body.fcmToken)

        // The remote source must be FirebaseRemoteDataSourceImpl, or the cast throws, and
        // ApiRunner's result becomes the value that invoke returns.
        return with(repository.firebaseRemoteDataSource as FirebaseRemoteDataSourceImpl) {
            apiRunner.invokeSuspended {
                firebaseApi.sendFcmTokenToServer(body)
            }
        }
    }
}

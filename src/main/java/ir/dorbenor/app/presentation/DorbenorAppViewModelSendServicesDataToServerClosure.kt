/*
 * Sends a Firebase information body to the server by running the repository's send closure on that
 * repository's IO dispatcher.
 */
package ir.dorbenor.app.presentation

import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImplSendFirebaseInformationToServerClosure2
import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class DorbenorAppViewModelSendServicesDataToServerClosure(
    private val viewModel: DorbenorAppViewModel,
    private val firebaseInformationBody: FirebaseInformationBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This cast requires the concrete FirebaseRepositoryImpl; any other implementation throws
        // ClassCastException here.
        val firebaseRepository = viewModel.firebaseRepository as FirebaseRepositoryImpl
        // withContext suspends until the send closure finishes on the IO dispatcher, so this block
        // completes only after that work ends.
        withContext(
            firebaseRepository.ioDispatcher,
            FirebaseRepositoryImplSendFirebaseInformationToServerClosure2(firebaseInformationBody, firebaseRepository)
        )
    }
}

package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Copies the model's state into the displayed alert state.
class InAppAlertInAppAlertClosure3x1x1(
    private val alertModel: AlertModel,
    private val currentState: MutableState<InAppAlertState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the displayed state outright; nothing from its previous value is kept.
        currentState.value = alertModel.state
    }
}

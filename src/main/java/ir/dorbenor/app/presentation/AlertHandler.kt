/*
 * Holds the alerts to display in a StateFlow that observers read through itemsFlow.
 * showAlertWithDuration appends a model and, if a duration is given, waits that long and then
 * calls removeAlert. Removal takes two emissions: matching alerts are first replaced by copies in
 * the Disposed state, and 800 ms later those copies are filtered out, so observers see the
 * Disposed state before the alert leaves the list.
 */
package ir.dorbenor.app.presentation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlertHandler @Inject constructor(
    val coreCoroutineScope: CoroutineScope,
    val immediateDispatcher: CoroutineDispatcher
) {

    val _itemsFlow = MutableStateFlow<List<AlertModel>>(emptyList())
    val itemsFlow: StateFlow<List<AlertModel>> = _itemsFlow

    fun removeAlert(alert: AlertModel) {
        coreCoroutineScope.launch(immediateDispatcher) {
            var disposedAlert: AlertModel? = null
            val mutated = _itemsFlow.value.map {
                if (it == alert) {
                    it.copy(state = InAppAlertState.Disposed).also { x ->
                        disposedAlert = x
                    }
                } else {
                    it
                }
            }
            _itemsFlow.emit(
                mutated
            )
            delay(800)
            // With no match, disposedAlert stays null, so this filter removes nothing.
            _itemsFlow.emit(
                _itemsFlow.value.filter { it != disposedAlert }
            )
        }
    }

    fun showAlertWithDuration(model: AlertModel, durationInMillis: Long?) {
        // An alert is skipped when an equal model, errorId included, is already listed.
        if (_itemsFlow.value.contains(model)) return
        coreCoroutineScope.launch {
            _itemsFlow.emit(
                _itemsFlow.value + model
            )
            durationInMillis?.let {
                delay(it)
                removeAlert(model)
            }
        }
    }

}

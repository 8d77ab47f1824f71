/*
 * Wraps the sheet's action as a suspend function object that forwards every captured value to
 * onActionButtonClicked when invoked.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import ir.dorbenor.core.domain.entity.car.Car

/**
 * A suspend lambda that performs the action when the action button is clicked.
 */
class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x2(
    private val initialValue: Car?,
    private val onCarUpdated: (suspend (Car) -> Unit),
    private val onCarAdded: (suspend (Car) -> Unit),
    private val focusManager: FocusManager,
    private val showLicenseErrorMessage: ((String) -> Unit)?,

    private val car: State<Car>,
) : suspend () -> Unit {
    override suspend fun invoke(): Unit {
        // car is passed as the State holder, not its current value, so the callee reads whatever
        // the state holds during the call.
        onActionButtonClicked(
            initialValue = initialValue,
            onCarUpdated = onCarUpdated,
            onCarAdded = onCarAdded,
            focusManager = focusManager,
            showLicenseErrorMessage = showLicenseErrorMessage,
            car = car,
        )
    }
}

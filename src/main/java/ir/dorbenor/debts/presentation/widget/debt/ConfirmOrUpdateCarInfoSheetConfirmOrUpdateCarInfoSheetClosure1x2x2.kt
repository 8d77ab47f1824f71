/*
 * Runs the button action: if the data was edited it reports Update with the current VIN and
 * national code, otherwise Confirm with both values null; debtType is passed through in both
 * cases.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x2(
    private val onButtonPressed: suspend (CarInformationSheetResultMode, String, String?, String?) -> Unit,
    private val debtType: String,
    private val userHasEditedData: State<Boolean>,
    private val vin: MutableState<String>,
    private val nationalCode: MutableState<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (userHasEditedData.value) {
            onButtonPressed(CarInformationSheetResultMode.Update, debtType, vin.value, nationalCode.value)
        } else {
            onButtonPressed(CarInformationSheetResultMode.Confirm, debtType, null, null)
        }
    }
}

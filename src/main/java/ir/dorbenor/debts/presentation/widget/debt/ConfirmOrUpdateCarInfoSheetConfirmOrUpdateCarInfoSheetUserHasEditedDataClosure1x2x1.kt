/*
 * Reports whether the VIN or the national code differs from its baseline: the mask when it is
 * non-null, otherwise the car's value.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState
import ir.dorbenor.core.domain.entity.car.Car

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetUserHasEditedDataClosure1x2x1(
    private val maskedVin: String?,
    private val car: Car?,
    private val maskedNationalCode: String?,
    private val vin: MutableState<String>,
    private val nationalCode: MutableState<String>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A null mask needs a non-null car, or !! throws; VIN "A1" against mask "A1" and code "5"
        // against the car's "5" gives false.
        return vin.value != (maskedVin ?: car!!.vin) || nationalCode.value != (maskedNationalCode ?: car!!.nationalCode)
    }
}

/*
 * Forwards each entered text value unchanged to inputOnValueChanged.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

class AddFuelSheetCustomTextInputClosure1x1x1x1x1(
    private val inputOnValueChanged: (String) -> Unit
): (String)->Unit {

    override fun invoke(value: String) {
        inputOnValueChanged(value)
    }

}

package ir.dorbenor.clearance.presenetation.screen

import ir.dorbenor.core.data.model.ClearanceModel

/**
 * Passes the id of [clearanceModel] to [onClearanceClicked].
 *
 * @property onClearanceClicked Callback receiving the clearance id
 * @property clearanceModel The clearance model that was clicked
 */
class SecondTabContentClearanceItemsClosure1x1x2(
    private val onClearanceClicked: suspend (Int) -> Unit,
    private val clearanceModel: ClearanceModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only the id is passed on, taken from the model captured when this object was built.
        onClearanceClicked(clearanceModel.id)
    }
}

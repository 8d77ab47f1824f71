/*
 * Wraps the pay callback as a suspend function; each invocation calls it once.
 */
package ir.dorbenor.clearance.presenetation.screen

class ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1x3x1x1x1(
    private val onPayClicked: () -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        onPayClicked()
    }
}

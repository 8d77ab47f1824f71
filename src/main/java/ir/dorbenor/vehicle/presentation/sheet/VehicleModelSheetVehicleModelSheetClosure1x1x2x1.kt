package ir.dorbenor.vehicle.presentation.sheet

/**
 * Back-button handler that forwards to [onBackClicked].
 */
class VehicleModelSheetVehicleModelSheetClosure1x1x2x1(
    private val onBackClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Adds nothing of its own; it only forwards the call.
        onBackClicked()
    }
}

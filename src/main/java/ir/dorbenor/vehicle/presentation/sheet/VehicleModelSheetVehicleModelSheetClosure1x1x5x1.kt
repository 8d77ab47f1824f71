package ir.dorbenor.vehicle.presentation.sheet

/**
 * Suspend action that does nothing.
 */
class VehicleModelSheetVehicleModelSheetClosure1x1x5x1 : suspend () -> Unit {
    /**
     * Returns at once with no side effects, so awaiting callers resume immediately.
     */
    override suspend fun invoke() {
    }
}

/*
 * An empty suspend function object, for places that need a suspend block.
 */
package ir.dorbenor.vehicle.presentation.sheet

class VehicleBrandSheetVehicleBrandSheetClosure1x1x4x1 : suspend () -> Unit {
    // Runs no effect.
    override suspend fun invoke() {
    }
}

/*
 * Adapts a plain no-argument callback so it can be passed where a suspending function is expected.
 */
package ir.dorbenor.carService.presentation.sheet

class ServiceTypesSheetServiceTypesSheetClosure2x1x2x1x1(
    private val onOutsidePressed: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        onOutsidePressed()
    }
}

/*
 * Suspending function object that calls the injected visibility setter with false on each run.
 */
package ir.dorbenor.citySelection.presentation.screen

class CitySelectionScreenCitySelectionScreenClosure5x1x4x1(
    private val onSetInfoDialogVisibility: (Boolean) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        onSetInfoDialogVisibility(false)
    }
}

/*
 * Click handler that, when invoked, passes its stored service pair to the given item callback.
 */
package ir.dorbenor.carService.presentation.addService.screen

class AddServiceScreenServiceItemChipsClosure1x1x1(
  private val onItemClick: (Pair<String, Boolean>) -> Unit,
  private val selectedService: Pair<String, Boolean>,
) : () -> Unit {

    override fun invoke() {
      onItemClick(selectedService)
    }
}

/*
 * No-argument click handler that only forwards to the wrapped onFlowClicked callback.
 */
package ir.dorbenor.carService.presentation.addService.screen

class AddServiceScreenServiceTypeSampleInlinedNoRippleClickableClosure1x1(
  private val onFlowClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
      onFlowClicked()
    }
}

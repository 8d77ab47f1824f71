package ir.dorbenor.carService.presentation.carServiceList.screen

// Click handler of the service chip; it does nothing.
class ServiceChipClickNoop : () -> Unit {
    /**
     * Clicks on the chip are accepted but trigger no action.
     */
    override fun invoke() = Unit
}

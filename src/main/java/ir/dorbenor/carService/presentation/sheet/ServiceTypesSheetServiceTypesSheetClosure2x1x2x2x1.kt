package ir.dorbenor.carService.presentation.sheet

// Wraps a plain callback so it can be passed where a suspending one is expected.
class ServiceTypesSheetServiceTypesSheetClosure2x1x2x2x1(
    private val block: () -> Unit,
) : suspend () -> Unit {
    /**
     * Calls block directly, so invoke never suspends and finishes at once.
     */
    override suspend fun invoke() {
        block()
    }
}

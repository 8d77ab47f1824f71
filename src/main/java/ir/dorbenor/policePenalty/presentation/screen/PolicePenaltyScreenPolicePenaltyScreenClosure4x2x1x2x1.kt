package ir.dorbenor.policePenalty.presentation.screen

// Adapts a plain callback so it can be passed where a suspend function is expected.
class PolicePenaltyScreenPolicePenaltyScreenClosure4x2x1x2x1(
    private val receiver: () -> Unit
) : suspend () -> Unit {
    /**
     * Calls the callback directly and never suspends, so it finishes within the calling coroutine.
     */
    override suspend fun invoke() {
        receiver()
    }
}

/*
 * Wraps a Boolean visibility callback as a no-argument function that passes false on every call.
 */
package ir.dorbenor.citySelection.presentation.widget

class SearchBarSearchBarLambda2InlinedNoRippleClickableClosure1x1(
    private val onSetSearchBarVisibility: (Boolean) -> Unit,
) : () -> Unit {
    /**
     * Hides search bar.
     */
    override fun invoke() {
        onSetSearchBarVisibility(false)
    }
}

/*
 * Wraps a Boolean visibility callback as a no-argument function that passes true on every call.
 */
package ir.dorbenor.citySelection.presentation.widget

class SearchBarSearchBarLambda5InlinedNoRippleClickableClosure1x1(
    private val onSetSearchBarVisibility: (Boolean) -> Unit,
) : () -> Unit {
    /**
     * Shows search bar.
     */
    override fun invoke() {
        onSetSearchBarVisibility(true)
    }
}

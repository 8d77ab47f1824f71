/*
 * Wraps the info dialog's Boolean visibility callback as a no-argument function that always passes
 * true.
 */
package ir.dorbenor.citySelection.presentation.widget

class SearchBarSearchBarLambda5InlinedNoRippleClickableClosure2x1(
    private val onSetInfoDialogVisibility: (Boolean) -> Unit,
) : () -> Unit {
    /**
     * Shows info dialog.
     */
    override fun invoke() {
        onSetInfoDialogVisibility(true)
    }
}

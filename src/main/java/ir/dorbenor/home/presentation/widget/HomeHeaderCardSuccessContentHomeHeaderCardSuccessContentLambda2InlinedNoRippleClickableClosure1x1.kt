/*
 * Wraps the license-selector callback in a function object that forwards every call to it.
 */
package ir.dorbenor.home.presentation.widget

class HomeHeaderCardSuccessContentHomeHeaderCardSuccessContentLambda2InlinedNoRippleClickableClosure1x1(
    private val onLicenseSelectorPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onLicenseSelectorPressed.invoke()
    }
}

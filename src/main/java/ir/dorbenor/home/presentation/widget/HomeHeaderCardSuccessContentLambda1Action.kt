/*
 * Adapts the license-selector callback into a function object that forwards each call.
 */
package ir.dorbenor.home.presentation.widget

class HomeHeaderCardSuccessContentLambda1Action(
    private val onLicenseSelectorPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onLicenseSelectorPressed.invoke()
    }
}

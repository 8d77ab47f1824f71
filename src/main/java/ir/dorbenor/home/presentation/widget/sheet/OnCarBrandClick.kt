/*
 * Click callback that forwards each click to onCarBrandPressed.
 */
package ir.dorbenor.home.presentation.widget.sheet

class OnCarBrandClick(private val onCarBrandPressed: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onCarBrandPressed()
    }
}

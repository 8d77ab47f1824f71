/*
 * Wraps a suspend callback as a function that takes a CoroutineScope, calls the callback when
 * invoked and ignores the scope.
 */
package ir.dorbenor.home.presentation.widget

import kotlinx.coroutines.CoroutineScope

class HomeHeaderHomeHeaderOnHamBurgerMenuPressedClosure1x1(
    private val onDrawerButtonClicked: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onDrawerButtonClicked()
    }
}

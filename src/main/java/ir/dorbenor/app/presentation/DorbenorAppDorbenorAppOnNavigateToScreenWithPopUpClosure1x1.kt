package ir.dorbenor.app.presentation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to a given screen before navigating.
 *
 * @property popUpToScreen The route of the screen to pop up to.
 */
class DorbenorAppDorbenorAppOnNavigateToScreenWithPopUpClosure1x1(private val popUpToScreen: String) : (NavOptionsBuilder) -> Unit {

    /**
     * Configures the navigation options to pop up to the specified screen.
     *
     * @param builder The builder for configuring navigation options.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        // popUpTo is not inclusive here, so popUpToScreen stays on the back stack and only the
        // entries above it are removed.
        builder.popUpTo(popUpToScreen)
    }
}

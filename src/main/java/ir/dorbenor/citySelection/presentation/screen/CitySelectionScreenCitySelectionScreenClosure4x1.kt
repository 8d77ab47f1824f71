/*
 * Pops the navigation back stack one level, then hides the software keyboard if one was supplied,
 * all as a no-argument callback.
 */
package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController

class CitySelectionScreenCitySelectionScreenClosure4x1(
    private val navController: NavController,
    private val keyboard: SoftwareKeyboardController?,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigateUp()
        keyboard?.hide()
    }
}

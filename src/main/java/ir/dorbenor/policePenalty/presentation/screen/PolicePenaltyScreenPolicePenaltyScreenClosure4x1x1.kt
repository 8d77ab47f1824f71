/*
 * Invoked as a callback, returns to the previous destination through the controller's navigateUp.
 */
package ir.dorbenor.policePenalty.presentation.screen

import androidx.navigation.NavController

class PolicePenaltyScreenPolicePenaltyScreenClosure4x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

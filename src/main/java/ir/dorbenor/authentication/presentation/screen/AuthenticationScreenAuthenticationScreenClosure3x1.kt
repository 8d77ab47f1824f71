/*
 * Builds a callback that navigates up one level through the given NavController.
 */
package ir.dorbenor.authentication.presentation.screen

import androidx.navigation.NavController

internal fun AuthenticationScreenAuthenticationScreenClosure3x1(
	navController : NavController,
) : () -> Unit = {
	navController.navigateUp()
}

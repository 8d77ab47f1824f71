/*
 * Lists navigation destinations as a closed set of singletons, each with a route string. The
 * HomeScreen route carries the placeholders paymentResult and introductionFriends.
 */
package ir.dorbenor.core.presentation.screen

sealed class Screen(val route: String) {
    object WalkThroughScreen : Screen("WalkThrough")
    object SignupScreen : Screen("Signup")
    object HomeScreen : Screen("Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}")
    object CarServiceScreen : Screen("ServiceScreen")
    object CarServiceHomeScreen : Screen("CarServiceHomeScreen")
    object AddCarServiceScreen : Screen("AddUpdateServiceScreen")
}

package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.navigation.NavController

// The service log header's back button (missing from the first commit).
internal class CarServiceHeaderBackLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

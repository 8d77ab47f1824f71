/*
 * Wraps a NavController as a no-argument callback that navigates up one destination when invoked.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.navigation.NavController

class ServiceDetailScreenServiceDetailContentClosure2x1x1x1(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

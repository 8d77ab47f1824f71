/*
 * Holds one add-icon composable lambda, created once and shared by callers.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.Composable

internal object CarServiceScreenSingletons {
    val addIcon: @Composable () -> Unit = { AddIconLambda() }
}

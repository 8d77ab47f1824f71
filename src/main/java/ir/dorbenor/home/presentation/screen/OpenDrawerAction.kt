/*
 * Opens the scaffold's drawer; the call suspends until the open animation finishes or is
 * cancelled.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ScaffoldState

internal class OpenDrawerAction(private val scaffoldState: ScaffoldState) : suspend () -> Unit {
        override suspend fun invoke() {
            scaffoldState.drawerState.open()
        }
    }

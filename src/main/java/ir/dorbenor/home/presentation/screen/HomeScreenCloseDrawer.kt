/*
 * Suspends until the given scaffold's drawer finishes closing.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ScaffoldState

suspend fun closeDrawer(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.close()
}

/*
 * Holds the splash screen's state: the navigation target, both update-dialog flags, fetched
 * version data, motion completion and any start-up error.
 */
package ir.dorbenor.splash.presentation.viewModel

import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.splash.domain.entity.VersionResponse

data class SplashUiState(
    val navigateDestination: Screen? = null,
    val showForceUpdateDialog: Boolean? = false,
    val showNeedsUpdateDialog: Boolean? = false,
    val versionResponse: VersionResponse? = null,
    val isMotionCompleted: Boolean? = null,
    val startUpError: Pair<String, () -> Unit>? = null
)

/*
 * Builds a click handler that first hides the needs-update dialog through the view model, then
 * navigates on into the app.
 */
package ir.dorbenor.splash.presentation.screen

import ir.dorbenor.splash.presentation.viewModel.SplashViewModel

internal fun dismissNeedsUpdateAndNavigate(splashViewModel: SplashViewModel): () -> Unit =
    {
        splashViewModel.toggleShowNeedsUpdate()
        splashViewModel.navigateToApp()
    }

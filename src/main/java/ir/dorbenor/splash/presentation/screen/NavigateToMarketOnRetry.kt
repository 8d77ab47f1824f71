/*
 * Wraps the market-page navigation in a suspend lambda for the retry path; the state is read when
 * the lambda runs.
 */
package ir.dorbenor.splash.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.splash.presentation.viewModel.SplashUiState

internal fun navigateToMarketOnRetry(
    launchBrowser: (String) -> Unit,
    uiState: State<SplashUiState>,
): suspend () -> Unit = {
    navigateToApplicationMarketPage(
        launchBrowser,
        uiState,
    )
}

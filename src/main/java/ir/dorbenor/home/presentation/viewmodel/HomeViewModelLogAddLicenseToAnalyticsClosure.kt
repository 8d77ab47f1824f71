/*
 * Logs a license-add event to analytics after passing the license code through
 * LicenseUtil.convertLicenseCodeToString, and ignores the scope argument.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.presentation.util.LicenseUtil
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLogAddLicenseToAnalyticsClosure(
    private val viewModel: HomeViewModel,
    private val license: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analyticsService.logAddLicense(LicenseUtil.convertLicenseCodeToString(license))
    }
}

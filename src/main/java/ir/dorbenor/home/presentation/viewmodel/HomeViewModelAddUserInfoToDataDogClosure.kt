/*
 * Suspending block that sends the current profile and the license of the car in carsInfo.first to
 * Datadog as user info, read from the view model's current UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import com.datadog.android.Datadog
import ir.dorbenor.core.presentation.util.LicenseUtil
import kotlinx.coroutines.CoroutineScope

class HomeViewModelAddUserInfoToDataDogClosure(
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no profile, userId gives the string "null" and the name becomes "null null"; with
        // no car, both license entries fall back to empty strings.
        Datadog.setUserInfo(
                id = model.uiState.value.profile?.userId.toString(),
                name = model.uiState.value.profile?.firstName + " " + model.uiState.value.profile?.lastName,
                email = model.uiState.value.profile?.email,
                extraInfo = mapOf(
                    "License" to model.uiState.value.carsInfo.first?.license.orEmpty(),
                    "LicenseConverted" to model.uiState.value.carsInfo.first?.license?.let {
                        LicenseUtil.convertLicenseCodeToString(
                            licenseCode = it
                        )
                    }.orEmpty()
                ),
        )
    }
}

/*
 * Changes the city id on the current profile and saves it through the profile repository, showing
 * the submit loading indicator while this runs. It reads the profile result the repository already
 * holds rather than fetching a new one. On success the updated profile is submitted, and on error
 * a timed alert is shown. Both of those paths turn the loading indicator off again afterwards.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.City
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.CoroutineScope

class CitySelectionViewModelUpdateProfileCityClosure(
    private val viewModel: CitySelectionViewModel,
    private val cityId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setSubmitLoadingVisibility(true)
        when (val current = viewModel.profileRepository.getProfileFlow().value as DataResult<Profile>) {
            is DataResult.Success<Profile> -> {
                // The new City keeps the old city's name, or falls back to "" when the profile had
                // no city, so only the id reflects the user's choice.
                val updatedCity = current.value.city.let {
                    City(id = cityId, name = it?.name ?: "")
                }
                viewModel.profileRepository.updateProfile(
                    profile = current.value.copy(
                        city = updatedCity
                    )
                )
                // Runs only after updateProfile returns, so the indicator stays on for the whole
                // submit.
                viewModel.setSubmitLoadingVisibility(false)
            }
            is DataResult.Error -> {
                // The alert is shown for 3500 milliseconds, and only then is the loading flag
                // cleared below.
                viewModel.showAlertUseCase.alertHandler.showAlertWithDuration(
                    AlertModel(
                        "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0647\u0631 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\u060c \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                        type = 2
                    ),
                    3500L
                )
                viewModel.setSubmitLoadingVisibility(false)
            }
            else -> {}
        }
    }
}

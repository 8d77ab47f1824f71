/*
 * A suspending block, bound to one view model and one FeatureAvailability value, that passes that
 * value to the view model's repository each time it is invoked.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.entity.FeatureAvailability
import kotlinx.coroutines.CoroutineScope

// Stores the updated feature availability through the app repository.
class HomeViewModelUpdateFeatureAvailabilityClosure(
    private val viewModel: HomeViewModel,
    private val updatedValue: FeatureAvailability,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appRepository.updateFeatureAvailability(updatedValue)
    }
}

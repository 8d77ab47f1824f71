/*
 * Handles each feature-availability result as a suspend function object. On a Success it reads the
 * value as FeatureAvailability. When the referral discount is on, it launches a state update in
 * the view model's scope, passing true. Errors and a disabled discount leave the state unchanged.
 */
package ir.dorbenor.authentication.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import kotlinx.coroutines.launch

class AuthenticationViewModelObserveFeatureAvailabilityClosure1x1(val featureAvailabilityScope: AuthenticationViewModel) :
    suspend (DataResult<*>) -> Unit {

    override suspend fun invoke(dataResult: DataResult<*>) {
        when (dataResult) {
            is DataResult.Success<*> -> {
                val featureAvailability: FeatureAvailability =
                    dataResult.value as FeatureAvailability
                if (featureAvailability.referralDiscount) {
                    featureAvailabilityScope.viewModelScope.launch(
                        block = AuthenticationViewModelSetReferrerCodeFeatureAvailabilityClosure(
                            featureAvailabilityScope,
                            true
                        )
                    )
                }
                // Returns without waiting for the launched update, which completes later in the
                // view model's scope.
                return
            }
            else -> return
        }
    }
}

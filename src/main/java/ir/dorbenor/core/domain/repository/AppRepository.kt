/*
 * Defines app-level operations. Feature availability is fetched, updated and exposed through a
 * state flow that is null before any result. It also records when the auto pay dialog was last
 * seen and formats prices by the current currency.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import kotlinx.coroutines.flow.StateFlow

interface AppRepository {
    suspend fun updateFeatureAvailability(featureAvailability: FeatureAvailability)
    val featureAvailabilityFlow: StateFlow<DataResult<FeatureAvailability>?>
    suspend fun fetchFeatureAvailability()
    suspend fun setLastTimeUserHasSeenEnableAutoPayDialog(time: Long)
    fun formatPriceBasedOnCurrentCurrency(price: Int): String
    fun getCurrencyFormatted(): String?
    fun getCurrencyFormat(): Pair<String, String>
}

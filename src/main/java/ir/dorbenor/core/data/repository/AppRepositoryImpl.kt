/*
 * Keeps the latest feature-availability result in a state flow and derives price text and currency
 * labels from it. The state starts as null. fetchFeatureAvailability fills it from the remote
 * source on the IO dispatcher, and updateFeatureAvailability overwrites it with a given value
 * wrapped as a success. The formatting getters read the current value synchronously and fall back
 * when it is null or not a success, so they are safe to call before any fetch.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.app.AppLocalDataSource
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.presentation.util.thousandSeparator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class AppRepositoryImpl @Inject constructor(
    private val appRemoteDataSource: AppRemoteDataSource,
    private val appLocalDataSource: AppLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : AppRepository {

    /**
     * Null means nothing has been fetched or set yet.
     */
    private val featureAvailabilityState =
        MutableStateFlow<DataResult<FeatureAvailability>?>(null)
    override val featureAvailabilityFlow: StateFlow<DataResult<FeatureAvailability>?>
        get() = featureAvailabilityState

    override suspend fun updateFeatureAvailability(featureAvailability: FeatureAvailability) {
        this.featureAvailabilityState.emit(DataResult.Success(featureAvailability))
    }

    override suspend fun fetchFeatureAvailability() {
        withContext(ioDispatcher) {
            val featureAvailability = appRemoteDataSource.fetchFeatureAvailability()
            // Whatever the remote returns replaces the previous state, so a failed fetch also
            // makes the getters below fall back.
            featureAvailabilityState.emit(featureAvailability)
        }
    }

    // Prices are stored in Rial; Toman is a tenth of that
    override fun formatPriceBasedOnCurrentCurrency(price: Int): String {
        val featureAvailability = featureAvailabilityState.value

        // Without a successful result, or for a zero price, the plain digits are returned with no
        // conversion and no separators.
        return if (featureAvailability is DataResult.Success && price != 0) {
            val currentCurrency = featureAvailability.value.currency

            if (currentCurrency == "Toman") {
                // Integer division drops the remainder, so 12345 becomes 1234 before separators
                // are added.
                val toman = price / 10
                toman.toString().thousandSeparator()
            } else price.toString().thousandSeparator()
        } else price.toString()
    }

    override fun getCurrencyFormat(): Pair<String, String> {
        val featureAvailability = featureAvailabilityState.value
        return if (featureAvailability is DataResult.Success) {
            // Each missing field falls back on its own, so a result with only currency set pairs
            // that currency with the default label.
            val currentCurrency = featureAvailability.value.currency ?: "Rial"
            val currentCurrencyFormatted = featureAvailability.value.currencyFormatted ?: "ریال"

            Pair(currentCurrency, currentCurrencyFormatted)
        } else {
            Pair("Rial", "ریال")
        }
    }

    /**
     * Unlike getCurrencyFormat, this has no defaults and returns null both before a successful
     * result and when the label itself is missing.
     */
    override fun getCurrencyFormatted(): String? {
        val featureAvailability = featureAvailabilityState.value
        return if (featureAvailability is DataResult.Success) {
            val currentCurrencyFormatted = featureAvailability.value.currencyFormatted
            currentCurrencyFormatted
        } else null
    }

    override suspend fun setLastTimeUserHasSeenEnableAutoPayDialog(time: Long) {
        withContext(ioDispatcher) {
            appLocalDataSource.setLastTimeUserHasSeenEnableAutoPayDialog(time)
        }
    }
}

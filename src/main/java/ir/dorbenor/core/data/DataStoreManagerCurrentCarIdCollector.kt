/*
 * Maps each Preferences snapshot to the USER_CURRENT_CAR int and passes it on as
 * DataResult.Success, typed as the wider DataResult<Int?>.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerCurrentCarIdCollector<T>(

    private val collector: FlowCollector<DataResult<Int?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A missing key gives null rather than an error, so the result is Success(null).
        val carId = (value as Preferences)[intPreferencesKey("USER_CURRENT_CAR")]

        collector.emit(
            DataResult.Success(carId)
        )
    }
}

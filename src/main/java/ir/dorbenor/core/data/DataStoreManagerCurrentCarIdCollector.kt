package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerCurrentCarIdCollector<T>(

    private val collector: FlowCollector<DataResult<Int?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val carId = (value as Preferences)[zaac.intKey("current_car_id")]

        collector.emit(
            DataResult.Success(carId)
        )
    }
}

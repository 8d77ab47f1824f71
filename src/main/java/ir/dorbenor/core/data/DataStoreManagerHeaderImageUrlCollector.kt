package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerHeaderImageUrlCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val imageUrl = (value as Preferences)[zaac.stringKey("header_image_url")]

        collector.emit(DataResult.Success(imageUrl))
    }
}

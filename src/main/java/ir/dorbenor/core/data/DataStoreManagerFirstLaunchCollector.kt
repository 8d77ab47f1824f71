package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerFirstLaunchCollector<T>(

    private val collector: FlowCollector<Boolean>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val firstLaunch: Boolean? = (value as Preferences)[zaac.booleanKey("first_launch")]

        collector.emit(firstLaunch ?: true)
    }
}

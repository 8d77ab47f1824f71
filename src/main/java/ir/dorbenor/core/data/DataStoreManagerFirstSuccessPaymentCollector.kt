package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

public class DataStoreManagerFirstSuccessPaymentCollector<T>(

    private val collector: FlowCollector<Boolean>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val firstSuccessPayment: Boolean? = (value as Preferences)[booleanPreferencesKey("FIRST_SUCCESS_PAYMENT")]

        // An unset flag means no payment has succeeded yet, so a missing key emits false, not
        // null.
        collector.emit(firstSuccessPayment ?: false)
    }
}

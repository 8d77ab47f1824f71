package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import kotlinx.coroutines.flow.FlowCollector

public class DataStoreManagerFirstSuccessPaymentCollector<T>(

    private val collector: FlowCollector<Boolean>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val firstSuccessPayment: Boolean? = (value as Preferences)[zaac.booleanKey("first_success_payment")]

        collector.emit(firstSuccessPayment ?: false)
    }
}

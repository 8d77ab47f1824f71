package ir.dorbenor.core.data

import ir.dorbenor.core.domain.ApiErrorBody
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerLatestDrawerItemsClosure2 : suspend (FlowCollector<List<DrawerItem>?>, Throwable) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<List<DrawerItem>?>,
        p2: Throwable,
    ) {
        ApiErrorBody("خطای حافظه")
    }
}

/*
 * Failure handler for a flow of nullable DrawerData lists, typed like a Flow.catch block, where p2
 * is the caught error and p1 receives no emission.
 */
package ir.dorbenor.core.data

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.home.domain.entity.DrawerData
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerLatestDrawerItemsClosure2 : suspend (FlowCollector<List<DrawerData>?>, Throwable) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<List<DrawerData>?>,
        p2: Throwable,
    ) {
        ApiErrorBody("خطای حافظه")
    }
}

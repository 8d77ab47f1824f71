/*
 * Contract for local drawer-item storage: storeLatestDrawerItems saves a response, and
 * drawerItemsFlow exposes the current value as a nullable DataResult.
 */
package ir.dorbenor.home.data.datasource.home.local

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import kotlinx.coroutines.flow.StateFlow

interface HomeLocalDataSource {
    val drawerItemsFlow: StateFlow<DataResult<DrawerItemsResponse>?>

    suspend fun storeLatestDrawerItems(drawerItems: DrawerItemsResponse)
}

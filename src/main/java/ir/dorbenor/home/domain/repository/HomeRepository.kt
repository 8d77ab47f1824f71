/*
 * Declares home-screen data access. Bottom-nav items come back directly from a suspend call, while
 * drawer items are published through a state flow and not returned.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import kotlinx.coroutines.flow.StateFlow

interface HomeRepository {

    /**
     * The type is nullable, so collectors must handle a null value as well as a DataResult.
     */
    val drawerItemsFlow: StateFlow<DataResult<DrawerItemsResponse>?>

    suspend fun fetchBottomNavItems(): DataResult<BottomNavItemsResponse>

    suspend fun fetchDrawerItems()

}

/*
 * Defines remote fetching of the bottom navigation and drawer items, with each response wrapped in
 * a DataResult instead of returned raw.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse

internal interface HomeRemoteDataSource {
    suspend fun fetchBottomNavItems() : DataResult<BottomNavItemsResponse>

    suspend fun fetchDrawerItems() : DataResult<DrawerItemsResponse>
}

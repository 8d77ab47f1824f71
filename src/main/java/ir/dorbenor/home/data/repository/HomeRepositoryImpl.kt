/*
 * Combines the remote and local home data sources. Bottom navigation items pass straight through
 * from the remote source. Drawer items are fetched remotely, stored locally, and read back through
 * the local flow, which is mirrored into a StateFlow. As a result, a successful drawer fetch
 * reaches observers only through the local source.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSource
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSource
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import ir.dorbenor.home.domain.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class HomeRepositoryImpl @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    private val localDataSource: HomeLocalDataSource,
    private val coroutineScope: CoroutineScope
): HomeRepository {
    /**
     * The value starts as null until the local flow emits, so observers must treat null as not yet
     * loaded.
     */
    private val _drawerItemsFlow : MutableStateFlow<DataResult<DrawerItemsResponse>?> = MutableStateFlow(
        value = null
    )

    override val drawerItemsFlow : StateFlow<DataResult<DrawerItemsResponse>?> = _drawerItemsFlow

    init {
        // The mirroring coroutine lives in the injected scope and keeps running for as long as
        // that scope does.
        coroutineScope.launch {
            localDataSource.drawerItemsFlow.collectLatest {
                _drawerItemsFlow.emit(it)
            }
        }
    }

    override suspend fun fetchBottomNavItems(): DataResult<BottomNavItemsResponse> {
        return remoteDataSource.fetchBottomNavItems()
    }

    override suspend fun fetchDrawerItems() {
        val result = remoteDataSource.fetchDrawerItems()
        // A failed fetch is dropped, so observers keep the previous local value and the caller
        // receives no error.
        if (result is DataResult.Success) {
            localDataSource.storeLatestDrawerItems(
                drawerItems = result.value
            )
        }
    }
}

/*
 * Implements the remote source by running each HomeApi call through ApiRunner.invokeSuspended,
 * which returns the outcome as a DataResult.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import javax.inject.Inject

internal class HomeRemoteDataSourceImpl @Inject constructor(
    private val apiRunner: ApiRunner,
    private val homeApi: HomeApi
): HomeRemoteDataSource {
    override suspend fun fetchBottomNavItems(): DataResult<BottomNavItemsResponse> {
        // The request is passed as a lambda, so the runner controls how the call runs and how its
        // outcome is reported, and this class adds no caching.
        return apiRunner.invokeSuspended {
            homeApi.fetchBottomNavItems()
        }
    }

    override suspend fun fetchDrawerItems(): DataResult<DrawerItemsResponse> {
        return apiRunner.invokeSuspended {
            homeApi.fetchDrawerItems()
        }
    }
}

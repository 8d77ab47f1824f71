/*
 * Declares the Retrofit GET endpoints that return the home screen's bottom navigation items and
 * drawer menu items as parsed responses.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import retrofit2.http.GET

interface HomeApi {
    @GET("app/navigation")
    suspend fun fetchBottomNavItems() : BottomNavItemsResponse

    @GET("app/menu")
    suspend fun fetchDrawerItems() : DrawerItemsResponse
}

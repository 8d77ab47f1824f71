/*
 * Turns a banner tap into a HomeViewModel.onMenuItemClicked call. It forwards the banner's route
 * type, target and attribution tracker, together with the NavController held since construction.
 */
package ir.dorbenor.home.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerItem
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class BannerClickAction(
    private val homeViewModel: HomeViewModel,
    private val navController: NavController
) : (CarMainMenuBannerItem) -> Unit {
    override fun invoke(banner: CarMainMenuBannerItem): Unit {
            // The fixed category "banner" sets these taps apart from "menu_item" taps, and unlike
            // MenuItemClickAction no title is passed here.
            homeViewModel.onMenuItemClicked(
                itemCategory = "banner",
                routeType = banner.routeType,
                goesTo = banner.goesTo,
                navController = navController,
                attributionTracker = banner.attributionTracker
            )
        }
    }

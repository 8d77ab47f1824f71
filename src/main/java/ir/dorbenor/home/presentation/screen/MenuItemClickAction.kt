/*
 * Turns a main-menu button tap into a HomeViewModel.onMenuItemClicked call. It sends the item's
 * route type, target, title and attribution tracker with the NavController held since
 * construction.
 */
package ir.dorbenor.home.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class MenuItemClickAction(
    private val homeViewModel: HomeViewModel,
    private val navController: NavController
) : (CarMainMenuButtonItem) -> Unit {
    override fun invoke(item: CarMainMenuButtonItem): Unit {
            // Category "menu_item" marks these taps apart from "banner" ones, and only this path
            // supplies a title.
            homeViewModel.onMenuItemClicked(
                itemCategory = "menu_item",
                routeType = item.routeType,
                goesTo = item.goesTo,
                navController = navController,
                title = item.title,
                attributionTracker = item.attributionTracker
            )
        }
    }

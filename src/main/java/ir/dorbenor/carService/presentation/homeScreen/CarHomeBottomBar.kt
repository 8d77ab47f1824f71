/*
 * Draws an animated bottom navigation bar that is laid out right to left and holds one item per
 * given screen. Each item's selected state is read from the current back-stack destination, which
 * is observed as state so the bar recomposes after every navigation. An item with the exact home
 * route pattern gets the home icon and label, and every other route gets the note icon and the
 * other label. Clicking an item navigates only when its route is not already active.
 */
package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState

import ir.dorbenor.R
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun CarHomeBottomBar(
    navController: NavController,
    items:List<Screen>,
    isVisible: Boolean
) {
    // Forcing Rtl places the first screen in items at the right edge, whatever the device's own
    // layout direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The bar springs open with a low bounce and closes without bounce, anchored to the top in
        // both directions, so toggling isVisible animates rather than jumping.
        AnimatedVisibility(
            isVisible,
            enter = expandVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessMediumLow
                ),
                expandFrom = Alignment.Top
            ) ,
            exit = shrinkVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMediumLow
                ),
                shrinkTowards = Alignment.Top
            )
        ) {
            BottomNavigation(
                backgroundColor = LocalColors.current.iWhite
            ) {
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                // The destination is null before the graph has a back-stack entry; then no item is
                // selected. The hierarchy includes parent graphs, so an item is also selected when
                // a nested destination sits under its route.
                val currentDestination: NavDestination? = navBackStackEntry?.destination

                // The icon and label are chosen by exact string match on the home route pattern.
                // Any route that differs even slightly falls to the note icon and the second
                // label.
                items.forEach { screen ->
                    BottomNavigationItem(
                        selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
                        onClick = {
                            if (currentDestination?.hierarchy?.any { it.route == screen.route } == false) {
                                // The guard tests for false, so a null destination yields null and
                                // a click does nothing. Tapping the already-active item also does
                                // nothing, so no duplicate entry is pushed.
                                navController.navigate(screen.route)
                            }
                        },
                        icon = {
                            Image(
                                painter = painterResource(
                                    id =  if(screen.route == "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}") R.drawable.ic_home
                                    else R.drawable.ic_note_bulk
                                ), contentDescription = "home"
                            )
                        },
                        label = {
                            RTLText(
                                text = if(screen.route == "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}") "خانه" else "پرونده خودرو" ,
                                style = if ((currentDestination?.hierarchy?.any { it.route == screen.route } == true))
                                    LocalTypography.current.contentSmallBold
                                else
                                    LocalTypography.current.contentSmall
                            )
                        },
                        selectedContentColor = LocalColors.current.iGreenRest,
                        unselectedContentColor = LocalColors.current.iBlack,
                    )
                }
            }
        }
    }
}

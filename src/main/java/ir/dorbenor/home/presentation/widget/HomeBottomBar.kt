/*
 * Renders a two-tab bottom navigation bar that slides in and out vertically. It highlights the tab
 * whose route appears in the current destination's hierarchy. The bar is shown only when all three
 * conditions hold: a car is selected, no scroll is in progress, and the caller's flag is true. It
 * reads the back stack from the given NavController, so it recomposes after every navigation.
 * Tapping a tab navigates only when that tab's route is not already active.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavDestination.Companion.hierarchy

import ir.dorbenor.R
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Only the nullness of carsInfo.first is read; its UI state half is never used here, and
 * scrollState matters only for whether a scroll is running.
 */
@Composable
fun HomeBottomBar(
    navController: NavController,
    carsInfo: Pair<Car?, UiState<List<Car>, ApiErrorBody>>,
    scrollState: ScrollState,
    isVisible: Boolean
) {
    // The list order sets the tab order. Icon and label are chosen by matching the home route
    // literal, so any other screen added here falls into the else branch and gets the note icon
    // and the second label.
    val items = listOf(
        Screen.HomeScreen,
        Screen.CarServiceHomeScreen
    )
    // Because isScrollInProgress flips on and off, the bar hides for the length of each scroll and
    // returns when it stops. Both animations anchor at the top. The enter spring, with damping
    // 0.75, overshoots slightly, while the exit spring, with damping 1, settles without bounce.
    AnimatedVisibility(
        visible = carsInfo.first != null &&
                !scrollState.isScrollInProgress &&
                isVisible,

        enter = expandVertically(
            animationSpec = spring(
                stiffness = 400f,
                dampingRatio = 0.75f
            ),
            expandFrom = Alignment.Top
        ),
        exit = shrinkVertically(
            animationSpec = spring(
                stiffness = 400f,
                dampingRatio = 1f
            ),
            shrinkTowards = Alignment.Top
        ),
        content = {
            BottomNavigation(
                backgroundColor = LocalColors.current.iWhite
            ) {
                // Collecting the entry as state makes selection, styling and the click guard
                // re-evaluate whenever the back stack changes.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                // This is null before any entry exists. Then every comparison with true fails, so
                // no tab is selected and taps do nothing.
                val currentDestination = navBackStackEntry?.destination

                // The hierarchy holds the destination and its parent graphs, so a tab also counts
                // as selected when the current destination is nested inside a graph with that
                // tab's route.
                items.forEach { screen ->
                    BottomNavigationItem(
                        selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true,
                        icon = {
                            Icon(
                                painter = painterResource(
                                    id = when (screen.route) {
                                        "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}" -> R.drawable.ic_home_bulk
                                        else -> R.drawable.ic_note
                                    }
                                ),
                                contentDescription = screen.route
                            )
                        },
                        label = {
                            RTLText(
                                text = when (screen.route) {
                                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}" -> "خانه"
                                    else -> "پرونده خودرو"
                                },
                                style = if
 (currentDestination?.hierarchy?.any { it.route == screen.route } == true)
                                    LocalTypography.current.contentSmallBold
                                else
                                    LocalTypography.current.contentSmall
                            )
                        },
                        alwaysShowLabel = true,
                        selectedContentColor = LocalColors.current.iGreenRest,
                        unselectedContentColor = LocalColors.current.iBlack,
                        onClick = {
                            // Navigate only when the tapped screen is not already in the current hierarchy
                            if (currentDestination?.hierarchy?.none { it.route == screen.route } == true)
                                navController.navigate(screen.route)

                        }
                    )
                }
            }
        }
    )
}

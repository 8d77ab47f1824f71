/*
 * Draws the home screen body from a UiState of the car main menu, with a cross-fade each time that
 * state changes. On success, each section is picked by its string type. A "menu" section is drawn
 * by HomeBodyButtonSection, a "banner" section by one HomeBanner per item, and any other type
 * draws nothing. Loading and error both draw a small header block and a five-row, three-column
 * grid of MenuButtonPlaceHolder, with shimmer only while loading. The caller supplies the scroll
 * state and nested-scroll connection and gets taps back through the two callbacks.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.NonOverScrollableComponent
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

/**
 * Holds no state of its own. The scroll position lives in the passed ScrollState, so the caller
 * must keep the same instance across recompositions for the position to survive.
 */
@Composable
fun HomeBody(
    nestedScrollConnection: NestedScrollConnection,
    scrollState: ScrollState,
    menu: UiState<CarMainMenu, ApiErrorBody>,
    onMenuItemClicked: (CarMainMenuButtonItem) -> Unit,
    onBannerClicked: (CarMainMenuBannerItem) -> Unit,
) {
    NonOverScrollableComponent {
        // Crossfade starts a fade only when menu stops being equal to the previous value. Its
        // content lambda can be handed the outgoing state during the fade, so the body branches on
        // mainMenuUi rather than on menu. requiredWidthIn caps the width at maxContentWidth even
        // if the parent allows more.
        Crossfade(
            targetState = menu,
            modifier = Modifier.requiredWidthIn(max = LocalDimensions.current.maxContentWidth).then(Modifier)
        ) { mainMenuUi ->
            Column(
                modifier = Modifier
                    .nestedScroll(nestedScrollConnection)
                    .verticalScroll(scrollState)
                    .padding(
                        bottom = 200.dp,
                        start = 24.dp,
                        end = 24.dp,
                        top = 24.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Any state other than the three handled here draws only the trailing spacer.
                when (mainMenuUi) {
                    is UiState.Success -> {
                        // Sections are drawn in the order the list holds them.
                        mainMenuUi.value.sections.forEach { section ->
                            when (section.type) {
                                "menu" -> {
                                    // Keying by title ties each button section's composition state
                                    // to its title rather than to its position in the list.
                                    key(section.title) {
                                        // A "menu" section that is not a CarMainMenuButtonSection
                                        // makes this cast throw ClassCastException.
                                        HomeBodyButtonSection(
                                            section = section as CarMainMenuButtonSection,
                                            onItemClicked = onMenuItemClicked
                                        )
                                    }
                                }

                                "banner" -> {
                                    // This cast likewise throws if a "banner" section has another
                                    // runtime type.
                                    val bannerSection = section as CarMainMenuBannerSection
                                    // One 16dp gap is drawn before each banner section, not
                                    // between its banners.
                                    Spacer(modifier = Modifier.requiredHeight(16.dp))
                                    // Banners are not keyed, so their composition state follows
                                    // their position in the list.
                                    bannerSection.items.forEach { banner ->
                                        HomeBanner(
                                            banner = banner,
                                            onBannerClicked = onBannerClicked
                                        )
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                    }

                    is UiState.Loading -> {
                        // Header placeholder: a Spacer padded by 16dp on every side is 32dp
                        // square. It is aligned to the end edge of the column.
                        Surface(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .align(Alignment.End),
                            shape = RoundedCornerShape(UiConstant.BorderRadiusMedium),
                            color = LocalColors.current.iGreyLightest,
                            content = {
                                Spacer(modifier = Modifier.padding(16.dp))
                            }
                        )
                        // Placeholder grid shown while the menu loads
                        repeat(5) {
                            // requiredHeight is applied before the padding, so each row is exactly
                            // 84dp and its buttons get the inner 76dp.
                            Row(
                                modifier = Modifier
                                    .requiredHeight(84.dp)
                                    .padding(vertical = 4.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Five rows of three gives fifteen placeholders in all.
                                repeat(3) {
                                    MenuButtonPlaceHolder()
                                }
                            }
                        }
                    }

                    is UiState.Error -> {
                        // Uses the same layout as the loading branch, so a change between loading
                        // and error only alters the shimmer.
                        Surface(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .align(Alignment.End),
                            shape = RoundedCornerShape(UiConstant.BorderRadiusMedium),
                            color = LocalColors.current.iGreyLightest,
                            content = {
                                Spacer(modifier = Modifier.padding(16.dp))
                            }
                        )
                        // Static placeholder grid shown when the menu failed to load
                        repeat(5) {
                            Row(
                                modifier = Modifier
                                    .requiredHeight(84.dp)
                                    .padding(vertical = 4.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                repeat(3) {
                                    // Shimmer is turned off here so a failed load does not look
                                    // like it is still loading.
                                    MenuButtonPlaceHolder(
                                        hasShimmerEffect = false

                                    )
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }

                // Drawn after every state, inside the 200dp bottom padding, so it adds 24dp more
                // to the scrollable length.
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
        }
    }
}

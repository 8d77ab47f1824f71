/*
 * Shows the header strip of quick menu buttons, driven by a UiState of the car main menu.
 * AnimatedContent cross-fades between the content for each state. Loading shows shimmering
 * placeholders, Success shows one button per quick item, Empty shows nothing and Error shows
 * placeholders without shimmer. Clicks pass the chosen item up through onItemClicked.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.UiConstant

/**
 * Header quick items.
 *
 * @param items Quick items.
 * @param onItemClicked When any item clicked.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HeaderQuickItems(items: UiState<CarMainMenu, ApiErrorBody>, onItemClicked: (CarMainMenuButtonItem) -> Unit) {

    // The whole UiState is the target state, so each new state value starts a fade. The required
    // height keeps the strip the same size across loading, success, empty and error, and clip =
    // false lets content draw outside its bounds while the size changes.
    AnimatedContent(
        targetState = items,
        modifier = Modifier
            .requiredHeight(UiConstant.QuickItemsHeight)
            .fillMaxWidth()
            .padding(12.dp),
        transitionSpec = {
            (fadeIn() with fadeOut()).using(SizeTransform(clip = false))
        },
    ) { targetState ->

        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {

            when (targetState) {
                is UiState.Loading -> {
                    // The number of placeholders is fixed at 4 and does not depend on how many
                    // buttons later arrive.
                    repeat(4) {
                        MenuButtonPlaceHolder()
                    }
                }

                is UiState.Success -> {
                    // Buttons appear in list order and are centred in the row. Nothing scrolls, so
                    // every item has to fit in the available width.
                    targetState.value.quickButtonItems.forEach {
                        // The clicked item itself is handed back, so one callback can serve all
                        // buttons.
                        MenuButton(model = it) {
                            onItemClicked(it)
                        }
                    }
                }

                is UiState.Empty -> Unit

                is UiState.Error -> {
                    // Error reuses the loading layout but without shimmer, so the strip looks
                    // still rather than busy. Empty, by contrast, leaves the fixed-height strip
                    // blank.
                    repeat(4) {
                        MenuButtonPlaceHolder(hasShimmerEffect = false)

                    }
                }
            }

        }

    }

}

/*
 * Shows the home header picture at a fixed height and crossfades over 100 ms whenever the UiState
 * changes. A Success state with a non-blank URL loads that image from the network, and the bundled
 * default drawable stands in while it loads or if it fails. Every other state, and a null or blank
 * value, shows the same default drawable through LocalDefaultImage.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ir.dorbenor.R
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.NetworkImage

@Composable
fun HomeHeaderImage(
    headerImageUrlAndTheme: UiState<String, ApiErrorBody>,
    imageHeight: Dp,
) {
    // Crossfade keys on the whole UiState, so a change between states, or between two Success
    // values with different URLs, starts the fade.
    Crossfade(
        targetState = headerImageUrlAndTheme,
        animationSpec = tween(durationMillis = 100)
    ) { state ->
        Box(
            modifier = Modifier.requiredHeight(imageHeight),
            contentAlignment = Alignment.BottomCenter
        ) {
            when {
                // isNullOrBlank rules out null here, so the !! below cannot throw. A Success
                // holding only whitespace goes to the else branch.
                state is UiState.Success && !state.value.isNullOrBlank() -> {
                    NetworkImage(
                        modifier = Modifier.fillMaxSize(),
                        url = state.value!!,
                        contentScale = ContentScale.FillWidth,
                        contentDescription = "header",
                        errorBuilder = {
                            LocalDefaultImage()
                        },
                        loadingBuilder = {
                            LocalDefaultImage()
                        },
                        alignment = Alignment.TopCenter,
                        placeholderId = R.drawable.home_header_default_image

                    )
                }

                else -> LocalDefaultImage()
            }
        }

    }
}


@Composable
internal fun LocalDefaultImage() {
    // Scales to the box width, anchored at the top, so any height beyond imageHeight falls past
    // the bottom edge.
    Image(
        modifier = Modifier
            .fillMaxSize()
            .then(Modifier),
        painter = painterResource(id = R.drawable.home_header_default_image),
        contentDescription = "header",
        contentScale = ContentScale.FillWidth,
        alignment = Alignment.TopCenter,
    )
}

/*
 * Renders the header card body for when there is no license: a padded, end-aligned column that
 * calls onAddCarPressed on any tap without a ripple. It holds a block that animates in only while
 * the header is expanded, and it always ends with a large LicenseComponent given a null license.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.widget.AnnotatedLocalizedText
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.home.presentation.model.HomeHeaderState

@Composable
fun HomeHeaderCardSuccessNoLicenseContent(
    headerState: HomeHeaderState,
    onAddCarPressed: () -> Unit,
) {
    // Read once here so the slide offset below can be turned from dp into pixels.
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .padding(16.dp)
            // Clickable without a ripple indication
            .composed {
                // composed lets remember keep one interaction source for this modifier across
                // recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onAddCarPressed()
                }
            },
        horizontalAlignment = Alignment.End,
    ) {
        // Visibility depends only on headerState being Expanded, and any other state runs the
        // exit, which uses the default slide, shrink and fade. The offset lambda is remembered per
        // density, so at density 2 it returns -80 pixels and is rebuilt only when density changes.
        AnimatedVisibility(
            visible = headerState == HomeHeaderState.Expanded,
            enter = slideInVertically(
                initialOffsetY = remember(density) {
                    { -with(density) { 40.dp.roundToPx() } }
                } // Slide in from 40 dp from the top
            ) + expandVertically(
                // Expand from the top.
                expandFrom = Alignment.Top
            ) + fadeIn(
                // Fade in with the initial alpha of 0.3f.
                initialAlpha = 0.3f
            ),
            exit = slideOutVertically() + shrinkVertically() + fadeOut(),
        ) {
            ComposableSingletonsHomeHeaderCardSuccessNoLicenseContentKtClosure(this)
        }
        // Placed outside AnimatedVisibility, so it stays composed in every header state.
        LicenseComponent(license = null, size = LicenseSize.Large)

    }
}

/*
 * Draws a circular floating button at the bottom-start corner of the home screen from a menu entry
 * that may be absent. A null entry scales the button out and a non-null one scales it in, and each
 * tap goes straight to the caller's onClick. The icon is loaded by URL, and a one-line title
 * appears under it only when the entry's title is not blank.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.spring
import ir.dorbenor.core.domain.entity.car.CarMainMenuFab
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Holds no state of its own, so visibility follows whatever fab value each recomposition passes
 * in.
 */
@Composable
fun HomeFab(fab: CarMainMenuFab?, onClick: () -> Unit) {
    // Fills the width but never beyond the theme's maxContentWidth, so the bottom-start corner
    // used for placement is the corner of this capped area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredWidthIn(max = LocalDimensions.current.maxContentWidth)
            .graphicsLayer(),
        contentAlignment = Alignment.BottomStart) {
        // The enter spring has damping 0.75, so the button overshoots slightly as it grows, and
        // the exit uses damping 1, so it shrinks without bounce. During the exit the content is
        // still composed while fab is already null, which is why the reads below use safe calls
        // with fallbacks.
        AnimatedVisibility(
            visible = fab != null,
            enter = scaleIn(
                spring(
                    dampingRatio = 0.75f,
                    stiffness = 200f
                )
            ),
            exit = scaleOut(
                spring(
                    dampingRatio = 1f,
                    stiffness = 200f
                )
            ),
            content = {
                TouchableScale(
                    onClick = onClick
                ) {
                    // Padding comes before requiredSize, so the circle itself stays 76dp while the
                    // padding keeps it clear of the start edge and 64dp above the bottom.
                    Card(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = LocalDimensions.current.paddingExtraLarge, bottom = 64.dp)
                            .align(Alignment.BottomStart)
                            .requiredSize(76.dp), shape = CircleShape,
                        backgroundColor = LocalColors.current.iBlueDark, contentColor = LocalColors.current.iWhite,
                        elevation = 15.dp
                    ) {
                        Column(
                            modifier = Modifier.padding(LocalDimensions.current.paddingSmall),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // weight(1f) gives the image whatever height the optional title line
                            // leaves, so the image fills the circle when no title is shown.
                            NetworkImage(
                                url = fab?.url ?: "",
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(8.dp),
                                contentScale = ContentScale.Fit
                            )

                            // A title made only of spaces is skipped, so it takes no room from the
                            // image.
                            if (!fab?.title.isNullOrBlank()) {
                                RTLText(
                                    fab?.title ?: "",
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalTypography.current.contentVeryVerySmall.copy(
                                        color = LocalColors.current.iWhite
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

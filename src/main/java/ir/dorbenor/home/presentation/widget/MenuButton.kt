/*
 * Draws one equal-width cell of a horizontal menu row from a CarMainMenuButtonItem. The cell is a
 * scale-on-touch wrapper around an elevated rounded card that holds a network icon, a one-line
 * title, an optional blinking badge dot and an optional label chip. The item's nullable flags pick
 * each look: only a disabled value of true greys the card, whitens the icon and title and turns
 * off the touch animation. Color codes are hex strings without '#', and a '#' is added before
 * parsing. The border and the badge each get their own infinite color transition, and only when
 * their flag is true and their color code is not blank.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.datadog.android.compose.trackClick
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Declared on RowScope so that weight(1f) can be used: sibling MenuButtons with no other weighted
 * children split the row width equally.
 */
@Composable
internal fun RowScope.MenuButton(
    model: CarMainMenuButtonItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // trackClick wraps onClick so each tap is recorded with the title as its target name. The
    // caller's modifier is applied before the fill, weight and padding. A disabled value of null
    // or false counts as enabled, so the scale animation stays on.
    TouchableScale(
        onClick = trackClick(targetName = model.title, onClick = onClick),
        modifier = modifier
            .fillMaxHeight()
            .weight(1f)
            .padding(horizontal = 4.dp),
        shouldAnimate = model.disabled != true,
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .run {
                        // There is one real branch. Otherwise the receiver is returned unchanged,
                        // so the Surface keeps only fillMaxSize and gets no border.
                        when {
                            // Pulsing border fading between transparent and the border color
                            model.animatedBorder == true && !model.borderColorCode.isNullOrBlank() -> {
                                // The transition is remembered only while this branch runs. If
                                // animatedBorder or borderColorCode changes between
                                // recompositions, the animation starts or stops with it.
                                val infiniteTransition = rememberInfiniteTransition()
                                // The "000000" fallback is never reached because the branch
                                // already needs a non-blank code. parseColor accepts #RRGGBB or
                                // #AARRGGBB, so a code such as "FF0000" works but other strings
                                // throw. Alpha runs from 0 to full in 800 ms and then reverses, so
                                // one pulse takes 1600 ms.
                                val animateColor = infiniteTransition.animateColor(
                                    initialValue = Color(
                                        android.graphics.Color.parseColor("#" + (model.borderColorCode ?: "000000"))
                                    ).copy(alpha = 0.0f),
                                    targetValue = Color(
                                        android.graphics.Color.parseColor("#" + (model.borderColorCode ?: "000000"))
                                    ),
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(800, easing = LinearEasing),
                                        repeatMode = RepeatMode.Reverse
                                    )
                                )
                                // The border uses the same rounded shape as the Surface, so the
                                // outline follows the card's corners.
                                this.border(
                                    1.dp,
                                    animateColor.value,
                                    RoundedCornerShape(UiConstant.BorderRadiusLow)
                                )
                            }

                            else -> this
                        }
                    },
                shape = RoundedCornerShape(UiConstant.BorderRadiusLow),
                color = when {
                    // Disabled is checked first, so a disabled item with colorCode "FF0000" is
                    // still drawn in iGrey.
                    model.disabled == true -> LocalColors.current.iGrey
                    // For example, colorCode "1E88E5" is parsed as "#1E88E5". A code that is blank
                    // or null falls through to white.
                    model.colorCode.isNullOrBlank().not() -> Color(android.graphics.Color.parseColor("#" + model.colorCode))
                    else -> LocalColors.current.iWhite
                },
                elevation = 4.dp
            ) {

                // The Box stacks its children in the same area: the icon fills it, the title sits
                // at the bottom, the badge at the top end and the label chip at the default top
                // start.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 4.dp)
                ) {
                    // The 24 dp bottom padding keeps a strip free for the title, so the icon does
                    // not draw under the text.
                    NetworkImage(
                        url = model.icon.url,
                        loadingModifier = Modifier.requiredSize(20.dp),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp, bottom = 24.dp),
                        colorFilter = if (model.disabled == true) {
                            // When disabled, the icon is tinted white so it shows on the grey
                            // card. Null keeps the image's own colors.
                            ColorFilter.tint(LocalColors.current.iWhite)
                        } else {
                            null
                        },
                        errorIconModifier = Modifier.requiredSize(18.dp)
                    )

                    // The title is limited to one line with an ellipsis, because the cell width
                    // comes from the row weight and not from the text.
                    RTLText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 4.dp),
                        text = model.title,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.contentVeryVerySmall.copy(
                            color = if (model.disabled == true) {
                                // This is white text on the grey disabled card, and dark grey on
                                // any other background.
                                LocalColors.current.iWhite
                            } else {
                                LocalColors.current.iGreyDark
                            }
                        )
                    )

                    // Blinking dot in the top end corner
                    if (model.animatedBadge == true && !model.badgeColorCode.isNullOrBlank()) {
                        // This transition is separate from the border's. At 400 ms each way, one
                        // blink takes 800 ms, twice as fast as the border pulse.
                        val infiniteTransition = rememberInfiniteTransition()
                        val animateColor = infiniteTransition.animateColor(
                            initialValue = Color(
                                android.graphics.Color.parseColor("#" + (model.badgeColorCode ?: "000000"))
                            ).copy(alpha = 0.0f),
                            targetValue = Color(
                                android.graphics.Color.parseColor("#" + (model.badgeColorCode ?: "000000"))
                            ),
                            animationSpec = infiniteRepeatable(
                                animation = tween(400, easing = LinearEasing),
                                repeatMode = RepeatMode.Reverse
                            )
                        )
                        // The Surface has empty content and acts only as a circular dot. Padding
                        // comes before requiredSize, so the 8 dp dot is pushed in from the corner,
                        // and requiredSize ignores the parent's constraints.
                        Surface(
                            modifier = Modifier
                                .padding(
                                    horizontal = LocalDimensions.current.paddingExtraSmall,
                                    vertical = LocalDimensions.current.paddingSmall
                                )
                                .requiredSize(8.dp)
                                .align(Alignment.TopEnd),
                            shape = CircleShape,
                            color = animateColor.value
                        ) {}
                    }

                    // The chip has no align, so it sits at the top start. Height is capped at 36
                    // dp, and the padding after the cap is measured inside that limit.
                    if (!model.label.isNullOrBlank()) {
                        Surface(
                            modifier = Modifier
                                .requiredHeightIn(max = 36.dp)
                                .padding(vertical = LocalDimensions.current.paddingExtraSmall),
                            shape = RoundedCornerShape(UiConstant.BorderRadiusVeryLow),
                            color = if (!model.labelColorCode.isNullOrBlank()) {
                                // Without a labelColorCode, the chip falls back to iBlueDark.
                                Color(android.graphics.Color.parseColor("#" + model.labelColorCode))
                            } else {
                                LocalColors.current.iBlueDark
                            }
                        ) {

                            // The label text is white in every case, even on a disabled card,
                            // because its color does not depend on the disabled flag.
                            RTLText(
                                modifier = Modifier.padding(
                                    horizontal = LocalDimensions.current.paddingSmall,
                                    vertical = LocalDimensions.current.paddingExtraSmall
                                ),
                                text = model.label,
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

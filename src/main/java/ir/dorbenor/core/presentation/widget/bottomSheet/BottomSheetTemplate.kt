/*
 * Draws a modal bottom sheet inside a parent Box. It has a dimmed, blurred full-size overlay and a
 * white panel with rounded top corners, and both appear and disappear together as isVisible
 * changes. The overlay uses zIndex 1 and the panel uses zIndex 2, so the panel is drawn above the
 * overlay. Tapping the overlay calls onOutsidePressed and then hides the soft keyboard. Visibility
 * is only read here, so the sheet closes only when the caller sets isVisible to false, for example
 * inside onOutsidePressed.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

/**
 * cornerRadius rounds only the panel's top two corners. The default overlayColor is the darkest
 * grey at 30% alpha, so the content behind stays partly visible.
 */
@Composable
fun BoxScope.BottomSheetTemplate(
	isVisible: Boolean,
	cornerRadius: Dp = UiConstant.BorderRadiusMedium,
	overlayColor: Color = LocalColors.current.iGreyDarkest.copy(.3f),
	onOutsidePressed: () -> Unit,
	content: @Composable () -> Unit
) {
	// Read during composition so the overlay's click lambda can use it later; when it is null, the
	// safe call skips hiding the keyboard.
	val keyboardController = LocalSoftwareKeyboardController.current
	
	// Anchors the whole sheet to the bottom of the parent BoxScope, and BottomCenter content
	// alignment keeps the panel at the bottom edge.
	Box(
		modifier = Modifier.align(Alignment.BottomCenter),
		contentAlignment = Alignment.BottomCenter
	) {
		// The overlay only fades in and out, while the panel slides separately.
		AnimatedVisibility(
			visible = isVisible,
			modifier = Modifier
				.zIndex(1f)
				.graphicsLayer(),
			enter = fadeIn(),
			exit = fadeOut()
		) {
			// The Surface has no content and serves only as a tappable, tinted, blurred backdrop;
			// noRippleClickable consumes taps without visual feedback.
			Surface(
				modifier = Modifier
					.fillMaxSize()
					.noRippleClickable {
						onOutsidePressed()
						// Runs after the caller's callback, so the keyboard is dismissed even if
						// the sheet stays open.
						keyboardController?.hide()
					}
					.blur(
						radius = 10.dp,
						edgeTreatment = BlurredEdgeTreatment(RectangleShape)
					),
				color = overlayColor
			) {}
		}
		// requiredWidthIn comes before fillMaxWidth, so the panel fills the width only up to
		// maxContentWidth. On enter it slides up by its own full height ({ it }) on a low-bounce
		// spring while scaling from 70%. On exit it only slides down.
		AnimatedVisibility(
			visible = isVisible,
			modifier = Modifier
				.zIndex(2f)
				.requiredWidthIn(max = LocalDimensions.current.maxContentWidth)
				.fillMaxWidth()
				.wrapContentHeight(),
			enter = slideInVertically(
				animationSpec = spring(
					dampingRatio = Spring.DampingRatioLowBouncy,
					stiffness = Spring.StiffnessLow
				),
				initialOffsetY = { it }
			) + scaleIn(
				animationSpec = spring(
					stiffness = Spring.StiffnessLow
				),
				initialScale = .7f,
			),
			exit = slideOutVertically(
				targetOffsetY = { it }
			),
		) {
			// Needed because graphicsLayer translation is in pixels, not dp.
			val density = LocalDensity.current
			
			// translationY shifts the drawn panel 32dp below its laid-out position. That hidden
			// strip is what shows if the bouncy spring overshoots upward.
			Surface(
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight()
					.graphicsLayer(
						translationY = with(density) { 32.dp.toPx() }
					),
				shape = RoundedCornerShape(
					topStart = cornerRadius,
					topEnd = cornerRadius
				),
				color = LocalColors.current.iWhite
			) {
				// The 32dp bottom padding matches the translation above, so the content ends above
				// the shifted-out strip and is not pushed off screen.
				Box(modifier = Modifier.padding(bottom = 32.dp)) {
					content()
				}
			}
		}
	}
}

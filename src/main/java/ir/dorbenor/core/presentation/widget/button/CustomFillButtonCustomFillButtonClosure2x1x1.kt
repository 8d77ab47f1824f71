package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

/**
 * Transition animation for button content changes.
 *
 * - Slides in/out vertically, the direction depending on how the target
 *   state compares to the initial state
 * - Scales the content during transition
 * - Fades between states
 * - Size changes are not clipped
 */
@OptIn(ExperimentalAnimationApi::class)
object CustomFillButtonCustomFillButtonClosure2x1x1 : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform {
        // States are compared as strings, lexicographically: "9" > "10", so going from "9" to "10"
        // slides the other way.
        val transform = if (scope.targetState > scope.initialState) {
            (slideInVertically { height -> height } + scaleIn() + fadeIn()) with
                    (slideOutVertically { height -> -height } + scaleOut() + fadeOut())
        } else {
            (slideInVertically { height -> -height } + scaleIn() + fadeIn()) with
                    (slideOutVertically { height -> height } + scaleOut() + fadeOut())
        }
        // Size changes are not clipped, so content growing mid-transition is not cut off.
        scope.run { transform using SizeTransform(clip = false) }
        return transform
    }
}

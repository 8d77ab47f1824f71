/*
 * Picks the enter and exit animation for the button text: a vertical slide combined with scale and
 * fade, in a direction set by comparing the old and new strings.
 */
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
 * Implements the function type itself, so the object can be passed directly as a transitionSpec.
 */
@OptIn(ExperimentalAnimationApi::class)
object CustomOutlinedButtonTransition :
    (AnimatedContentTransitionScope<String>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform {

        // The slide direction depends on whether the new text sorts after the old one
        val animation = if (scope.targetState > scope.initialState)
            (slideInVertically { height -> height } + scaleIn() + fadeIn()) with
                    (slideOutVertically { height -> -height } + scaleOut() + fadeOut())
        else
            (slideInVertically { height -> -height } + scaleIn() + fadeIn()) with
                    (slideOutVertically { height -> height } + scaleOut() + fadeOut())

        // Setting clip = false keeps content that overflows the animating size visible instead of
        // cropping it.
        scope.run { animation using SizeTransform(clip = false) }
        return animation
    }

}

/*
 * Defines the content swap animation for String-keyed animated content, choosing a vertical slide
 * direction from how the two strings compare, with fades on both sides and unclipped size changes.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

/**
 * String comparison is lexicographic, so a change from "a" to "b" counts as bigger.
 */
@OptIn(ExperimentalAnimationApi::class)
internal val CustomTextButtonTransition: AnimatedContentTransitionScope<String>.() -> ContentTransform =
    {
        val isBigger = targetState > initialState

        if (isBigger) {
            // The incoming content starts one full height below, and the outgoing content leaves
            // upward.
            slideInVertically { height -> height } + fadeIn() with
                    slideOutVertically { height -> -height } + fadeOut()
        } else {
            // Equal strings also take this branch, so incoming content enters from above and
            // outgoing content exits downward.
            slideInVertically { height -> -height } + fadeIn() with
                    slideOutVertically { height -> height } + fadeOut()
        }.using(
            SizeTransform(clip = false)
        )
    }

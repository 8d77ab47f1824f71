/*
 * Shows a loading animation that repeats Int.MAX_VALUE times at a fixed 48dp size, using the
 * primary-colored raw resource unless primaryColor is false.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.R

@Composable
fun CustomLoading(modifier: Modifier = Modifier, primaryColor: Boolean = true) {
    MotionPlayer(
        resId = if (primaryColor) R.raw.loading_primary else R.raw.loading,
        iterations = Int.MAX_VALUE,
        modifier = modifier.size(48.dp),
        isPlaying = true,
        1f
    )
}

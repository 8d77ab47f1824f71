/*
 * Graphics-layer block that, when invoked, copies the current translation and opacity state values
 * into the layer's translationY and alpha.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class InAppAlertInAppAlertClosure3x2x1(
    private val translation: State<Float>,
    private val opacity: State<Float>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = translation.value
        scope.alpha = opacity.value
    }
}

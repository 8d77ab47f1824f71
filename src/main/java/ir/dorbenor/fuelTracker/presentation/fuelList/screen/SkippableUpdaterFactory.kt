/*
 * Groups the property writes for a ComposeUiNode into one call and returns an updater for it. Four
 * values are each paired with their ComposeUiNode.Companion setter and their own Composer
 * argument. These writes run between disabling and re-enabling reusing on composer, and then a
 * SkippableUpdater is built on updaterComposer.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import ir.dorravo.internal.l.b

/**
 * A stateless object, so every call depends only on its arguments.
 */
object SkippableUpdaterFactory {
    // Applies measure policy, density, layout direction and view configuration to the layout node
    fun createSkippableUpdater(
        composer: Composer,
        companion: ComposeUiNode.Companion,
        measureComposer: Composer,
        measurePolicy: MeasurePolicy,
        densityComposer: Composer,
        density: Density,
        directionComposer: Composer,
        direction: LayoutDirection,
        configurationComposer: Composer,
        configuration: ViewConfiguration,
        updaterComposer: Composer
    ): SkippableUpdater<ComposeUiNode> {
        // Only composer has reusing switched off. The property writes below go through the
        // separate composer arguments they are paired with.
        composer.disableReusing()
        // Each of these four calls hands b.set_impl a Composer, a value and the Companion setter
        // that matches that value's type.
        b.set_impl(measureComposer, measurePolicy, companion.SetMeasurePolicy)
        b.set_impl(densityComposer, density, companion.SetDensity)
        b.set_impl(directionComposer, direction, companion.SetLayoutDirection)
        b.set_impl(
            configurationComposer,
            configuration,
            companion.SetViewConfiguration
        )
        // Reusing is restored on the same composer that disabled it, so the two calls stay paired.
        composer.enableReusing()
        // The updater wraps updaterComposer, which is a separate argument from composer.
        return SkippableUpdater(updaterComposer)
    }
}

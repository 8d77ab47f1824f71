/*
 * Builds a lazy-list item that forces right-to-left layout direction and composes the vehicle
 * title field from VehicleTitleContent inside it. All four arguments pass straight through, so the
 * brand click handler, the bring-into-view requester and the shared title state reach the field
 * unchanged.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns a composable lambda rather than composing directly, so a caller can hand it to a lazy
 * list's item builder.
 */
@OptIn(ExperimentalFoundationApi::class)
fun AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x4(

    defaultModifier: Modifier,
    onCarBrandPressed: () -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    vehicleTitle: MutableState<String>
): @Composable (LazyItemScope) -> Unit = { scope ->
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = VehicleTitleContent(
                defaultModifier,
                onCarBrandPressed,
                bringIntoViewRequester,
                vehicleTitle
            )
        )
    }

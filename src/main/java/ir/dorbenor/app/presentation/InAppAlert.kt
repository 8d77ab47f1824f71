/*
 * Wraps an alert's content in a horizontal swipe-to-dismiss container and reports the alert's
 * model to onDismissed when the swipe reaches either dismissed value.
 */
package ir.dorbenor.app.presentation

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InAppAlert(
    alertModel: AlertModel,
    onDismissed: (AlertModel) -> Unit,
) {
    // Accepts every requested value and vetoes nothing; only the two dismissed values trigger
    // onDismissed.
    val dismissState = rememberDismissState(
        confirmStateChange = {
            if (it == DismissValue.DismissedToEnd || it == DismissValue.DismissedToStart) {
                onDismissed(alertModel)
            }
            true
        }
    )
    // A drag past 20% of the width dismisses, so a 400 px wide alert needs about 80 px.
    SwipeToDismiss(
        state = dismissState,
        background = `ComposableSingletons$InAppAlertKt`.emptyBackground,
        directions = setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd),
        dismissThresholds = { FractionalThreshold(0.2f) },
        dismissContent = InAppAlertInAppAlertClosure3(alertModel, onDismissed)
    )
}

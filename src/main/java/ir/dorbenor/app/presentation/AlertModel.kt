/*
 * Describes one alert; errorId defaults to a random UUID, so two alerts built separately with the
 * same text still compare unequal.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import java.util.UUID

data class AlertModel(
    val message: String,
    val errorId: String = UUID.randomUUID().toString(),
    val leading: (@Composable () -> Unit)? = null,
    val state: InAppAlertState = InAppAlertState.Visible,
    val type: Int = 4,
    val actionTitle: String? = null,
    val actionCallback: (() -> Unit)? = null,
)

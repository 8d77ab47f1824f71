package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import java.time.Instant
import java.time.format.DateTimeFormatter

data class AlertModel(
    val message: String,
    val errorId: String = DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
    val leading: (@Composable () -> Unit)? = null,
    val state: InAppAlertState = InAppAlertState.Visible,
    val type: Int = 4,
    val actionTitle: String? = null,
    val actionCallback: (() -> Unit)? = null,
)

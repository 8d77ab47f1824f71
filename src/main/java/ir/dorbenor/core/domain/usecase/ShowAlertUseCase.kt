/*
 * Forwards alerts with a display duration to the injected AlertHandler. An alert can come from a
 * ready AlertModel, from a bare message, or from an ApiErrorBody. For an ApiErrorBody, the
 * top-level message and each per-field error string become separate type-2 alerts.
 */
package ir.dorbenor.core.domain.usecase

import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.ApiErrorBody
import javax.inject.Inject

class ShowAlertUseCase @Inject constructor(val alertHandler: AlertHandler) {
    operator fun invoke(alertModel: AlertModel, duration: Long) {
        alertHandler.showAlertWithDuration(alertModel, duration)
    }

    operator fun invoke(message: String, duration: Long) {
        alertHandler.showAlertWithDuration(AlertModel(message = message), duration)
    }

    fun showAlertWithDuration(alertModel: AlertModel, duration: Long) {
        alertHandler.showAlertWithDuration(alertModel, duration)
    }

    fun apiErrorAlert(
        errorBody: ApiErrorBody,
        actionTitle: String? = null,
        onAction: (() -> Unit)? = null,
        duration: Long = 3500.toLong(),
    ) {
        // Only the top-level message alert carries the optional action title and callback.
        errorBody.errorMessage?.let {
            val msg = AlertModel(
                message = it,
                type = 2,
                actionTitle = actionTitle,
                actionCallback = onAction,
            )
            alertHandler.showAlertWithDuration(msg, duration.toLong())
        }
        // Each string in every errors entry becomes its own alert without an action, and the keys
        // are ignored. When both errorMessage and errors are null, nothing is shown.
        errorBody.errors?.forEach { (_, value) ->
            value.forEach {
                val msg = AlertModel(
                    message = it,
                    type = 2,
                )
                alertHandler.showAlertWithDuration(msg, duration.toLong())
            }
        }
    }
}

package ir.dorbenor.core.domain.usecase

import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.ApiErrorBody

class ShowAlertUseCase(private val alertHandler: AlertHandler) {
    fun apiErrorAlert(
        apiErrorBody: ApiErrorBody,
        actionTitle: String? = null,
        onAction: (() -> Unit)? = null,
        duration: Long = 3500.toLong(),
    ) {
        apiErrorBody.errorMessage?.let {
            val msg = AlertModel(
                message = it,
                type = 2,
                actionTitle = actionTitle,
                onAction = onAction,
            )
            alertHandler.showAlertWithDuration(msg, duration.toLong())
        }
        apiErrorBody.errors?.forEach { (_, value) ->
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

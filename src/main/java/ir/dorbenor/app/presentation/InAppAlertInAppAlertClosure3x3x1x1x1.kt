package ir.dorbenor.app.presentation

// Runs the alert's action, then dismisses the alert.
class InAppAlertInAppAlertClosure3x3x1x1x1(
    private val alertModel: AlertModel,
    private val onDismissed: (AlertModel) -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null callback skips the action; the alert is still dismissed.
        alertModel.actionCallback?.invoke()
        onDismissed(alertModel)
    }
}

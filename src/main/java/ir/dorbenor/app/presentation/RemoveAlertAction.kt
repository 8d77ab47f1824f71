/*
 * Passes a given alert to the view model's alertHandler.removeAlert when invoked.
 */
package ir.dorbenor.app.presentation

class RemoveAlertAction(
    val dorbenorAppViewModel: DorbenorAppViewModel,
) : Function1<AlertModel, Unit> {
    override fun invoke(alert: AlertModel) {
        dorbenorAppViewModel.alertHandler.removeAlert(alert)
    }
}

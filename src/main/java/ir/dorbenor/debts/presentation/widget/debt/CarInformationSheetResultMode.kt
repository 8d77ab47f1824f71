/*
 * Two results the car information sheet reports: unchanged details, or edited details.
 */
package ir.dorbenor.debts.presentation.widget.debt

enum class CarInformationSheetResultMode {
    Confirm,
    Update,
}

/*
 * Wraps a no-argument callback so that invoking this object simply calls it once.
 */
package ir.dorbenor.carService.presentation.calendar

internal class CalendarSheetCalendarSheetClosure2x1x1(private val onOutSidePressed: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onOutSidePressed.invoke()
    }
}

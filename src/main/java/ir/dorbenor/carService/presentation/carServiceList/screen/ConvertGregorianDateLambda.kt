/*
 * Turns a Gregorian date string into Persian date text using the view model's date formatter and
 * calendar repository.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl

internal class ConvertGregorianDateLambda(private val viewModel: CarServiceViewModel):
    Function1<String, String> {
    override fun invoke(gregorianDate: String): String {
        val timestamp = viewModel.dateFormatterUseCase.parseToDate(gregorianDate).time
        // The cast requires the view model's repository to be a CalendarRepositoryImpl; any other
        // implementation throws ClassCastException.
        return (viewModel.calendarRepository as CalendarRepositoryImpl).convertGregorianToPersian(timestamp)
    }
}

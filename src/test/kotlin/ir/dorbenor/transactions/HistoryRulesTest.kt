/*
 * Drives the app's shared paging list, date conversion and clearance request directly, with no
 * backend. The paging tests feed CustomPagination a loader that records each page number it is
 * asked for. The date test pins the default time zone around its checks. The clearance test builds
 * ClearanceViewModel from a repository that records its arguments, a car flow it can change, and
 * an AlertHandler whose last alert message it reads back.
 */
package ir.dorbenor.transactions

import android.app.Application
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultLinkModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ClearanceRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.widget.CustomPagination
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.testing.fake
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import java.text.ParseException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import ir.dorbenor.testing.ComposeHost
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The rules that clearance, transactions and notifications rest on: the paged list's next page and its end, a transaction's Persian date, and
 * the checks of the clearance request's car, national code and VIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryRulesTest {
    /**
     * The rule owns the Compose test environment, and every test reaches it through compose.
     */
    @get:Rule val host = ComposeHost()
    private val compose = host.compose

    /** Waits for [condition], moving the main looper's clock (the list's coroutines run there) as the app's tests do. */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(DorbenorAppRule.TIMEOUT) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    /**
     * Pages are numbered from 1, and a page of fewer than 10 rows ends the list, so exactly pages
     * 1, 2 and 3 must be requested, each only once.
     */
    @Test fun thePagedListAsksForTheNextPageAsItScrollsAndEndsOnAShortPage() {
        val asked = mutableListOf<Int>()
        compose.setContent {
            CustomPagination(loadMore = { page ->
                asked += page
                when {
                    // Pages 1 and 2 each give ten rows, numbered (page - 1) * 10 + 1 onward; page
                    // 2, for example, gives rows 11 to 20. Any later page gives the three rows 21
                    // to 23.
                    page <= 2 -> DataResult.Success((1..10).map { "ردیف ${(page - 1) * 10 + it}" })
                    else -> DataResult.Success((21..23).map { "ردیف $it" })
                }
            }) { Text(it, Modifier.height(100.dp)) } // rows of 100 dp: the list scrolls
        }
        // The first page must be requested on its own and its first row drawn before the test
        // scrolls.
        until { asked == listOf(1) && compose.onAllNodes(hasText("ردیف 1")).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(hasScrollAction())
        // Index 9 is page 1's last row, so reaching it should request page 2.
        list.performScrollToIndex(9)
        until { asked.size >= 2 }
        // Index 19 exists only once page 2 has been composed, and performScrollToIndex fails until
        // then, so the scroll is retried.
        until { runCatching { list.performScrollToIndex(19) }.isSuccess }
        // a page of 3 (fewer than 10) is the last: nothing is asked after it
        until { runCatching { list.performScrollToIndex(22) }.isSuccess }
        // Lets any late request settle, so a stray fourth request would show in the assertion.
        compose.waitForIdle()
        assertEquals(listOf(1, 2, 3), asked)
    }

    /**
     * When the first page is empty, the isEmpty slot is drawn instead of rows.
     */
    @Test fun anEmptyFirstPageShowsTheEmptyState() {
        compose.setContent {
            CustomPagination<String>(loadMore = { DataResult.Success(emptyList()) }, isEmpty = { Text("خالی") })
        }
        until { compose.onAllNodes(hasText("خالی")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aTransactionsDateIsThePersianDateOfItsServerTime() {
        // This converter is built under the original time zone and is used only for the parse
        // check after that zone is restored.
        val convert = ConvertGregorianToPersianUseCase(CalendarRepositoryImpl(PersianCalendar()))
        val zone = TimeZone.getDefault()
        // The expected dates depend on the default zone being UTC. The finally block restores the
        // original zone so that other tests are not affected.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // At 10:00 UTC on 2024-03-20 the result is the first day of 1403, while one second
            // before midnight on the 19th it is still the last day of 1402.
            assertEquals("چهارشنبه 1 فروردین 1403", ConvertGregorianToPersianUseCase(CalendarRepositoryImpl(PersianCalendar()))("2024-03-20T10:00:00Z"))
            assertEquals("سه‌شنبه 29 اسفند 1402", ConvertGregorianToPersianUseCase(CalendarRepositoryImpl(PersianCalendar()))("2024-03-19T23:59:59Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
        // the server's form only: a date without its time is not read
        assertThrows(ParseException::class.java) { convert("2024-03-20") }
    }

    /**
     * The view model must not reach the repository unless a car is selected, the national code has
     * ten digits and the VIN has seventeen characters.
     */
    @Test fun theClearanceRequestNeedsACarATenDigitNationalCodeAndASeventeenCharacterVin() {
        val asked = mutableListOf<List<String>>()
        val clearance = object : ClearanceRepository {
            override suspend fun fetchClearanceByNationalCode(vin: String, nationalCode: String, license: String): DataResult<ClearanceResultModel> {
                asked += listOf(vin, nationalCode, license)
                return DataResult.Success(ClearanceResultModel(ClearanceResultLinkModel("http://stand-in/clearance.pdf")))
            }
            override suspend fun fetchInvoiceItems(page: Int, type: String): DataResult<ClearanceResponseModel> = error("not asked")
            override suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel> = error("not asked")
        }
        // The pair is the selected car and the loaded car list; it starts as null to null, so no
        // car is selected.
        val cars = MutableStateFlow<Pair<Car?, DataResult<List<Car>>?>>(null to null)
        // Unconfined dispatchers make alerts appear in itemsFlow as soon as they are shown.
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val model = ClearanceViewModel(
            fake<CarRepository>("getCarsInfoFlow" to cars), clearance, DataResultMapper(), Dispatchers.Unconfined, ShowAlertUseCase(alerts),
        )
        // Returns the message of the alert this request raised, or null when there is none. Alerts
        // are cleared first so that an earlier one cannot be read.
        fun request(nationalCode: String, vin: String): String? {
            model.setNationalCode(nationalCode)
            model.setVinNumber(vin)
            // Runs anything the setters posted to the main looper before the alerts are cleared.
            ShadowLooper.idleMainLooper()
            alerts._itemsFlow.value = emptyList()
            runBlocking { model.fetchClearanceByNationalCode() }
            ShadowLooper.idleMainLooper()
            return alerts.itemsFlow.value.lastOrNull()?.message
        }
        val car = Car(id = 7, license = "100234567")
        // The code and VIN are valid, but with no car selected the plate alert comes first.
        assertEquals("جهت دریافت مفاصا حساب، لطفا پلاک خود را وارد کنید.", request("0012345679", "IRFC1234567890ABC"))
        cars.value = car to DataResult.Success(listOf(car))
        ShadowLooper.idleMainLooper()
        // A nine-digit code is rejected, and so is an empty one on the next line.
        assertEquals("کد ملی وارد شده صحیح نمی باشد.", request("001234567", "IRFC1234567890ABC"))
        assertEquals("کد ملی وارد شده صحیح نمی باشد.", request("", "IRFC1234567890ABC"))
        // Sixteen characters, one short of a valid VIN.
        assertEquals("شماره Vin وارد شده صحیح نمی باشد.", request("0012345679", "IRFC1234567890AB"))
        // None of the rejected requests reached the repository.
        assertEquals(emptyList<List<String>>(), asked)
        // A valid request raises no alert and calls the repository once with (VIN, national code,
        // the car's license).
        assertEquals(null, request("0012345679", "IRFC1234567890ABC"))
        assertEquals(listOf(listOf("IRFC1234567890ABC", "0012345679", "100234567")), asked)
        assertEquals("http://stand-in/clearance.pdf", (model.uiState.value.requestClearance as UiState.Success).value.data.url)
    }
}

package ir.dorbenor.carService

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.home.HomeSteps.waitForFirstFieldText
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * From the service log's "+", two services recorded (the first sent once without a service type, which the
 * app refuses), one edited and one deleted through the confirm sheet; the form's date comes from the calendar sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordJobTest {
    @get:Rule val app = DorbenorAppRule { signedInWithCars(MOBILE, "120234567" to "پژو") }

    /**
     * A getter, so each read, in waitUntil too, sees the backend's current list.
     */
    private val services get() = app.backend.state.carFile.services

    private fun tapCard(text: String) =
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)

    /** Waits for a tappable [text] (the whole text) and taps the first. */
    private fun tapFirst(text: String) {
        // Waits for the node to exist first, since the tap below fails at once on no match.
        // hasText matches the whole text, so "1" does not match "10".
        app.waitUntil { app.compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The log's "+": the one button without a text (the service types of the rows are buttons too). */
    private fun openNewForm() {
        // Every text contains "", so the negated matcher keeps only buttons with no text at all.
        app.compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("", substring = true))
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("ثبت سرویس جدید")
    }

    /** Records a service dated [day] of this Persian month, of [type], at [mileage] km, with [reminder] if given. */
    private fun record(day: Int, type: String, mileage: String, reminder: String? = null) {
        openNewForm()
        app.waitForText("تاریخ سرویس")
        app.tap("تاریخ سرویس")
        tapFirst("$day")
        // The picked date takes the label's place, and the next tap must not land on a sheet still
        // open.
        app.waitForNoText("تاریخ سرویس")
        tapFirst("انتخاب سرویس")
        app.waitForText(type)
        tapFirst(type)
        app.tap("تایید")
        // The mileage field is found as the first text field, so the type sheet must be gone
        // first.
        app.waitForNoText("تایید")
        // Index 0 is the form's mileage field.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput(mileage)
        if (reminder != null) {
            tapFirst("تاریخ اعلان سرویس(اختیاری)")
            app.waitForText(reminder)
            tapFirst(reminder)
            // The chosen reminder stays shown in the form once its sheet closes.
            app.waitForText(reminder)
        }
        app.tap("ثبت سرویس")
        app.waitForText("ثبت سرویس با موفقیت انجام شد.")
        // The form closes back to the log after a successful send.
        app.waitForNoText("ثبت سرویس جدید")
    }

    @Test fun recordEditAndDeleteServices() {
        app.waitForHomeOf("پژو")
        tapCard("پرونده خودرو")
        app.waitForText("سرویس‌های خودرو")
        tapCard("سرویس‌های خودرو")
        app.waitForText("ثبت کنید")
        // the first try goes without a service type: the app says so and sends nothing
        openNewForm()
        app.tap("تاریخ سرویس")
        tapFirst("10")
        app.waitForNoText("تاریخ سرویس")
        app.tap("ثبت سرویس")
        app.waitForText("نوع سرویس تعیین نشده‌است!")
        // The refusal happens in the app: the backend got nothing.
        assertEquals(0, services.size)
        // Back from the activity's dispatcher leaves the form without saving, so the log's "+" is
        // reachable again.
        app.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForNoText("ثبت سرویس جدید")

        record(10, "فیلتر هوا", "45000", reminder = "سه ماه بعد")
        record(14, "لنت ترمز", "47000")
        val car = app.backend.state.cars(MOBILE).single()
        // The backend keeps services in the order they were recorded.
        assertEquals(listOf(listOf("فیلتر هوا") to 45000, listOf("لنت ترمز") to 47000), services.map { it.serviceTypes to it.mileage })
        assertEquals(listOf(car.id, car.id), services.map { it.carId })
        // The stored dates fall on the Persian days picked in the calendar sheet.
        assertEquals(listOf(10, 14), services.map { persianDay(it.servicedAt) })
        // "سه ماه بعد" is stored as option 2, and no reminder as null.
        assertEquals(listOf(2, null), services.map { it.reminderOption })

        // the newest (the brake pads) heads the log: its mileage is corrected
        app.waitForText("47000")
        tapFirst("47000")
        app.waitForText("ثبت ویرایش")
        // the form has loaded the service (a mileage typed before would go without its types, and be refused)
        app.waitForFirstFieldText("47000")
        // Replacement, not input, so the old 47000 is not kept in front of the new digits.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("48000")
        app.tap("ثبت ویرایش")
        app.waitForText("ثبت سرویس با موفقیت انجام شد.")
        // The save reaches the backend after the message, so this waits on the data rather than
        // the screen.
        app.waitUntil { services.last().mileage == 48000 }
        app.waitForText("48000")

        // the air filter is deleted through the confirm sheet
        tapFirst("45000")
        app.waitForText("ثبت ویرایش")
        app.compose.onNode(hasContentDescription("delete_service")).performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("آیا از حذف سرویس جاری اطمینان دارید؟")
        app.tap("بله")
        app.waitForText("حذف سرویس با موفقیت انجام شد.")
        app.waitUntil { services.size == 1 }
        assertEquals(listOf("لنت ترمز"), services.single().serviceTypes)
        // The deleted row leaves the log, not only the backend.
        app.waitForNoText("45000")
    }

    /**
     * Locale.US keeps the pattern's digits parsing the same whatever the default locale is. The
     * default time zone is used here as in the app's own display.
     */
    private fun persianDay(servicedAt: String) =
        PersianCalendar().apply { time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(servicedAt)!! }.persianDay

    private companion object { const val MOBILE = "09121110036" }
}

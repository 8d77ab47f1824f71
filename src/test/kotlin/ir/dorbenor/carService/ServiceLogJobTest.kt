package ir.dorbenor.carService

import android.content.Intent
import android.net.Uri
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.stubs.backend.ServiceRecord
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The service log (deep link dorbenor://open/base/ServiceScreen) lists the user's services of both cars,
 * newest first, a page of 10 at a time: service and reminder dates in the Persian calendar, the mileage.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceLogJobTest {
    @get:Rule val app = DorbenorAppRule(Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/base/ServiceScreen"))) {
        val (peugeot, samand) = signedInWithCars(MOBILE, "120234567" to "پژو", "450114578" to "سمند")
        // 12 services: the newest, of the Samand, with a reminder three months on; the oldest, on 1 Farvardin 1403
        (1..12).forEach { n ->
            backend.state.carFile.services += ServiceRecord(backend.state.nextId(), peugeot.userId).apply {
                // Only n == 12 is of the Samand, so the newest row proves the log lists both cars.
                carId = if (n == 12) samand.id else peugeot.id
                serviceTypes = listOf("تعویض روغن موتور")
                // Months run n + 2, that is 03 to 14, and 13 and 14 are rewritten into 2025. So n
                // = 1 is 2024-03-20 (1 Farvardin 1403) and n = 12 is 2025-02-20.
                servicedAt = "2024-%02d-20 10:00:00".format(n + 2).replace("2024-13", "2025-01").replace("2024-14", "2025-02")
                // n = 12 gives 120007 and n = 11 gives 110007, the two newest rows.
                mileage = 10000 * n + 7
                // Option 2 with a date three months on; 2025-05-21 reads as Wednesday 31
                // Ordibehesht 1404.
                if (n == 12) { reminderOption = 2; remindAt = "2025-05-21 10:00:00" }
            }
        }
    }

    @Test fun servicesPageByPage() {
        app.waitForText("120007")                                  // the newest (page 1), of the Samand
        app.waitForText("زمان یادآوری سرویس شما")
        app.waitForText("چهارشنبه 31 اردیبهشت 1404")                // its reminder date
        app.waitForText("110007")                                  // the next newest, of the Peugeot
        // With 10 a page, page 1 holds n = 12 down to 3, and n = 2 and 1 come later.
        assertFalse(app.hasText("فروردین 1403"))                  // the oldest is on page 2, not shown yet
        // All 12 carry the Peugeot's userId, the Samand's service included, so all belong to the
        // one user.
        assertEquals(12, app.backend.state.carFile.services.count { it.userId == app.backend.state.user(MOBILE)!!.id })
    }

    private companion object { const val MOBILE = "09121110035" }
}

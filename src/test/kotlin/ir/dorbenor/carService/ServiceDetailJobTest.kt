package ir.dorbenor.carService

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.waitForFirstFieldText
import ir.dorbenor.stubs.backend.ServiceRecord
import ir.dorbenor.stubs.backend.obj
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Nothing in the app leads to ServiceDetailScreen (the log's rows open the form, and a push route is
 * navigated to by URI, which only routes with a deep link match); the server's home menu names it here, for the
 * second of two services, and the detail's edit button leads to the form of that service.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailJobTest {
    @get:Rule val app = DorbenorAppRule {
        val (car) = signedInWithCars(MOBILE, "120234567" to "پژو")
        // Two services of the same car with mileages 45007 and 61003. The detail must show only
        // the second one's, so a mix-up between them is visible.
        listOf("فیلتر هوا" to 45007, "لنت ترمز" to 61003).forEach { (type, km) ->
            backend.state.carFile.services += ServiceRecord(backend.state.nextId(), car.userId).apply {
                carId = car.id; serviceTypes = listOf(type); servicedAt = "2025-03-01 10:00:00"; mileage = km
            }
        }
        // a quick item of the car's home menu, like "پرونده خودرو", naming the second service's detail
        @Suppress("UNCHECKED_CAST")
        val quickItems = backend.state.data.mainMenu.obj("car")!!["quickItems"] as MutableList<Any?>
        // The route carries the id of the last service added, the second one, as given by nextId
        // during setup.
        quickItems += mapOf("title" to "آخرین سرویس", "goes_to" to "ServiceDetailScreen?id=${backend.state.carFile.services.last().id}",
            "route_type" to "Activity", "colorCode" to "FB8C00", "icon" to mapOf("mime" to "image/png", "url" to "https://app.vendor.example/img/x.png"))
    }

    @Test fun menuOpensServiceDetailThenItsForm() {
        app.waitForHomeOf("پژو")
        app.waitForText("آخرین سرویس")
        // The clickable node is an ancestor of the title text, so the match is on a clickable node
        // holding that text in its unmerged tree.
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("آخرین سرویس")), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("جزئیات سرویس")
        app.waitForText("61,003")                                 // the second service's mileage, not the first's
        // The first service's mileage, with its thousands separator, must not appear.
        assertFalse(app.hasText("45,007"))

        app.compose.onNode(hasContentDescription("edit_service")).performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("ثبت ویرایش")
        // The form's field holds the raw mileage with no separator, which shows it loaded the same
        // service the detail showed.
        app.waitForFirstFieldText("61003")
        // Opening the form from the detail adds or removes no service.
        assertEquals(2, app.backend.state.carFile.services.size)
    }

    private companion object { const val MOBILE = "09121110037" }
}

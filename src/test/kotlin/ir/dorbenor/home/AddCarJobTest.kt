package ir.dorbenor.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import ir.dorbenor.home.CarSteps.input
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import ir.dorravo.Metrix
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user without a car adds one from Home's header: the plate in its fields and the letter sheet (an
 * incomplete plate is refused first), the title, the brand and model from the vehicle sheets (`GET vehicle/search`),
 * the VIN after a look at its helper sheet, and the national code; `POST cars`. The server's message shows, Home shows
 * the new car's plate and menu, the stand-in holds the car and Metrix the `add_license` event. With the disabled
 * drivers' letter on the plate, two digits typed again move on to the letter as with any other. A failed load of a
 * brand's models offers a retry that loads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: on the default 320x470 the sheet's sticky plate covers its first fields
class AddCarJobTest {
    @get:Rule val app = DorbenorAppRule { signedInWithCars("09120000014") }

    @Test
    fun aCarIsAddedWithItsPlateTitleModelVinAndNationalCode() {
        openAddCarSheet()

        val plate = app.compose.onAllNodes(hasSetTextAction() and !hasContentDescription("Input", substring = true))
        plate[0].performTextInput("12")
        app.waitForText("الف") // two digits typed: the letter sheet opens
        app.compose.onNodeWithText("ب", useUnmergedTree = true).performClick()
        app.waitForNoText("الف")
        plate[1].performTextInput("345")
        app.tap(ADD_CAR)
        app.waitForText("شماره پلاک وارد شده صحیح نمی") // the region is missing: refused before any request
        assertEquals(0, app.backend.state.cars.size)
        plate[2].performTextInput("67")

        app.input("Car Title Input").performTextInput("ماشین مریم")
        app.compose.onNodeWithText("مدل خودرو").performClick()
        app.waitForText("ایران‌خودرو")
        app.compose.onNodeWithText("ایران‌خودرو", useUnmergedTree = true).performClick()
        app.waitForText("پژو ۲۰۶")
        app.compose.onNodeWithText("پژو ۲۰۶", useUnmergedTree = true).performClick()
        app.waitForText("ایران‌خودرو پژو ۲۰۶")

        app.compose.onNodeWithContentDescription("اطلاعات").performClick() // where is the VIN?
        app.waitUntil { hasDescription("Documents Hint") }
        app.compose.onRoot().performTouchInput { click(Offset(5f, 200f)) } // a tap beside the helper sheet closes it
        app.waitUntil { !hasDescription("Documents Hint") }
        app.input("Vin Input").performTextInput("IRFC861V1GJ123456")
        app.input("National Code Input").performTextInput("0012345679")
        app.tap(ADD_CAR)

        app.waitForText("خودرو با موفقیت اضافه شد")
        app.waitForNoText(ADD_CAR)
        app.waitForHomeOf("ماشین مریم", "12", "ب", "345", "67")
        val car = app.backend.state.cars.single()
        assertEquals(
            listOf("120234567", "ماشین مریم", "IRFC861V1GJ123456", "0012345679", 1, 1),
            listOf(car.license, car.title, car.vin, car.nationalCode, car.vehicleBrandId, car.vehicleModelId),
        )
        assertEquals(mapOf("license" to "12 ب 345 - 67"), Metrix.events.last { it.eventUniqueId == ADD_LICENSE }.eventAttributes)
    }

    @Test
    fun theDisabledLetterTakesTheFocusAfterTheFirstDigits() {
        openAddCarSheet()

        val first = app.compose.onAllNodes(hasSetTextAction() and !hasContentDescription("Input", substring = true))[0]
        first.performTextInput("12")
        app.waitForText("الف")
        app.compose.onNodeWithContentDescription("accessible").performClick()
        app.waitForNoText("الف")
        app.waitUntil { hasDescription("Disabled Icon") }
        first.performTextClearance()
        first.performTextInput("34")
        app.waitForText("الف") // the letter has the focus: its sheet opens again
    }

    @Test
    fun aFailedModelListLoadsOnRetry() {
        openAddCarSheet()
        app.compose.onNodeWithText("مدل خودرو").performClick()
        app.waitForText("ایران‌خودرو")
        app.backend.failNext("vehicle/search")
        app.compose.onNodeWithText("ایران‌خودرو", useUnmergedTree = true).performClick()
        app.waitForText("تلاش مجدد")
        app.compose.onNodeWithText("تلاش مجدد", useUnmergedTree = true).performClick()
        app.waitForText("پژو ۲۰۶")
    }

    /** Opens the add-car sheet from Home's header, whose invitation shows when there is no car. */
    private fun openAddCarSheet() {
        app.waitForText(ENTER_PLATE)
        app.compose.onNodeWithText(ENTER_PLATE, useUnmergedTree = true).performClick()
        app.waitForText(ADD_CAR)
    }

    private fun hasDescription(description: String) =
        app.compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty()

    private companion object {
        const val ENTER_PLATE = "پلاک خود را وارد کنید"
        const val ADD_CAR = "افزودن خودروی جدید"
        const val ADD_LICENSE = "hxwsw" // Metrix's id of add_license
    }
}

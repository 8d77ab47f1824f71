package ir.dorbenor.fuelTracker

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fuel log from the car file's "ثبت سوخت خودرو"; two entries added, one first sent without its mileage. */
@RunWith(RobolectricTestRunner::class)
class FuelLogJobTest {
    @get:Rule val app = DorbenorAppRule { signedInWithCars(MOBILE, "120234567" to "پژو", "450114578" to "سمند") }

    private fun typeInto(index: Int, text: String) =
        app.compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)

    private fun tapCard(text: String) =
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(withText(text)), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)

    /** Opens the price list from the sheet's "قیمت هر لیتر" and picks [fuel]; the sheet then shows [price]. */
    private fun pickPrice(fuel: String, price: String) {
        app.waitForText("قیمت هر لیتر")
        tapCard("قیمت هر لیتر")
        app.waitForText("بنزین معمولی")
        tapCard(fuel)
        app.waitForNoText("بنزین معمولی")
        app.waitForText(price)
    }

    @Test fun addTwoFuelEntries() {
        app.waitForHomeOf("پژو")
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(withText("پرونده خودرو")), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("ثبت سوخت خودرو")
        app.compose.onNode(hasClickAction() and hasAnyDescendant(withText("ثبت سوخت خودرو")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("ثبت بنزین")

        app.tap("ثبت بنزین")
        pickPrice("گازوئیل", "300 تومان") // 3,000 rials, in the flags' currency
        typeInto(0, "20")
        app.waitForText("6,000") // the sheet's total: 20 × 3,000 rials, under "تومان"
        assertFalse(app.hasText("60,000"))
        app.tap("ثبت")
        // the mileage was left empty: the app says so and sends nothing
        app.waitForText("مقدار کیلومتر وارد نشده است.")
        assertEquals(0, app.backend.state.carFile.fuels.size)
        typeInto(1, "12000")
        app.tap("ثبت")
        app.waitForNoText("قیمت هر لیتر")
        // the list shows the entry: 20 litres at 300 toman a litre, 6,000 toman in all
        app.waitForText("12000 کیلومتر")
        app.waitForText("20 لیتر . 300 تومان")
        app.waitForText("6,000 تومان")

        app.tap("ثبت بنزین")
        app.waitForText("قیمت هر لیتر")
        pickPrice("بنزین سوپر", "3,500 تومان")
        typeInto(0, "30")
        typeInto(1, "12500")
        app.tap("ثبت")
        app.waitForNoText("قیمت هر لیتر")

        val car = app.backend.state.cars(MOBILE).single { it.title == "پژو" }
        val fuels = app.backend.state.carFile.fuels
        assertEquals(listOf(20 to 12000, 30 to 12500), fuels.map { it.liters to it.mileage })
        assertEquals(listOf(car.id, car.id), fuels.map { it.carId })
        assertEquals(listOf(3000, 35000), fuels.map { it.literPrice })
    }

    private companion object { const val MOBILE = "09121110038" }
}

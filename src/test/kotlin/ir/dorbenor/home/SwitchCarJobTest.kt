package ir.dorbenor.home

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.CarSteps.CHANGE_PLATE
import ir.dorbenor.home.CarSteps.SELECTION_SHEET_ADD
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A car picked in the car-selection sheet is stored as the current car (DataStore `USER_CURRENT_CAR`), read
 * back by the car repository, and Home shows its plate and its menu (`GET app/{carId}/main`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SwitchCarJobTest {
    private lateinit var cars: List<CarRecord>

    @get:Rule val app = DorbenorAppRule {
        // Two cars. The first, "ماشین مریم", is the one Home opens with.
        cars = signedInWithCars("09120000016", "120234567" to "ماشین مریم", "452898711" to "وانت بابا")
    }

    @Test
    fun thePickedCarBecomesHomesCar() {
        // The plate pieces of license "120234567".
        app.waitForHomeOf("ماشین مریم", "12", "ب", "345", "67")
        app.compose.onNodeWithText(CHANGE_PLATE, useUnmergedTree = true).performClick()
        app.waitForText("وانت بابا")
        app.compose.onNodeWithText("وانت بابا", useUnmergedTree = true).performClick()

        // The sheet's add text is gone once the sheet has closed.
        app.waitForNoText(SELECTION_SHEET_ADD) // the sheet closes by itself
        app.waitForHomeOf("وانت بابا", "45", "م", "987", "11")
        // "345" belongs only to the first plate, so its absence shows the header was redrawn for
        // the new car.
        app.waitForNoText("345")
        // The cast throws ClassCastException if the stored current car is not a Success.
        assertEquals(cars[1].id, (runBlocking { app.dataStore.currentCarId.first() } as DataResult.Success).value)
    }
}

package ir.dorbenor.home

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import ir.dorbenor.home.CarSteps.CHANGE_PLATE
import ir.dorbenor.home.CarSteps.SELECTION_SHEET_ADD
import ir.dorbenor.home.CarSteps.input
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule
import ir.dorravo.Metrix
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In the car-selection sheet a swipe on a car shows its edit and delete buttons. The edit sheet changes the
 * car's title and VIN (`PUT cars/{id}`, analytics `change_license`; a short VIN is refused by the server, whose
 * message shows); then the current car is deleted through DeleteCarSheet (`DELETE cars/{id}`), and Home's header and
 * menu follow to the remaining car.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EditDeleteCarJobTest {
    private lateinit var cars: List<CarRecord>

    @get:Rule val app = DorbenorAppRule {
        cars = signedInWithCars("09120000015", "120234567" to "ماشین مریم", "452898711" to "وانت بابا")
    }

    @Test
    fun aCarIsEditedAndTheCurrentCarDeleted() {
        val other = cars[1]
        app.waitForHomeOf("ماشین مریم", "12", "ب", "345", "67")
        app.compose.onNodeWithText(CHANGE_PLATE, useUnmergedTree = true).performClick()
        app.waitForText("وانت بابا")
        closedLeft = app.compose.onAllNodesWithContentDescription("More Icon", useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot.left

        // the sheet lists the newest car first: the other car's buttons come first
        app.compose.onNodeWithText("وانت بابا", useUnmergedTree = true).performTouchInput { swipeRight(left, right + 100f) }
        waitForOpenCards(1)
        app.compose.onAllNodesWithContentDescription("edit icon", useUnmergedTree = true)[0].performClick()
        app.waitForText(EDIT_CAR)
        app.input("Car Title Input").performTextClearance()
        app.input("Car Title Input").performTextInput("وانت کار")
        app.input("Vin Input").performTextInput("NAAM01")
        app.tap(EDIT_CAR)
        app.waitForText("۱۷ حرف و رقم") // the server's answer to a short VIN
        assertEquals(listOf("وانت بابا", null), listOf(other.title, other.vin))
        app.input("Vin Input").performTextClearance()
        app.input("Vin Input").performTextInput("NAAM01CD4E0567891")
        app.tap(EDIT_CAR)
        app.waitForNoText(EDIT_CAR)
        app.waitForText("وانت کار")
        assertEquals(listOf("وانت کار", "NAAM01CD4E0567891"), listOf(other.title, other.vin))
        assertEquals("45 م 987 - 11", Metrix.events.last { it.eventUniqueId == CHANGE_LICENSE }.eventAttributes["new_license"])

        app.compose.onNodeWithContentDescription("More Icon", useUnmergedTree = true).performClick() // the current car's
        waitForOpenCards(2)
        app.compose.onAllNodesWithContentDescription("delete icon", useUnmergedTree = true)[1].performClick()
        app.waitForText("آیا از حذف پلاک زیر اطمینان دارید؟")
        app.compose.onNodeWithText("حذف").performClick()
        app.waitForText("خودرو با موفقیت حذف شد")
        assertEquals(listOf(other), app.backend.state.cars)

        app.compose.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForNoText(SELECTION_SHEET_ADD)
        app.waitForHomeOf("وانت کار", "45", "م", "987", "11")
        app.waitForNoText("345")
    }

    private var closedLeft = 0f

    /** Waits until [count] cards have slid aside (their close icons moved by 132 dp), uncovering their buttons. */
    private fun waitForOpenCards(count: Int) = app.waitUntil {
        app.compose.onAllNodesWithContentDescription("close Icon", useUnmergedTree = true).fetchSemanticsNodes()
            .count { it.boundsInRoot.left >= closedLeft + with(app.compose.density) { 132.dp.toPx() } } == count
    }

    private companion object {
        const val EDIT_CAR = "تغییر اطلاعات خودرو"
        const val CHANGE_LICENSE = "symuk" // Metrix's id of change_license
    }
}

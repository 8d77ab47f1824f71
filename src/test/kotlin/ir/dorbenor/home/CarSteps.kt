package ir.dorbenor.home

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule

/** Setup and steps shared by the car job tests. */
internal object CarSteps {
    /** Home header's link to the car-selection sheet, and that sheet's title. */
    const val CHANGE_PLATE = "تغییر پلاک"

    /** The car-selection sheet's add button. */
    const val SELECTION_SHEET_ADD = "افزودن خودرو جدید"

    /**
     * Before launch: [mobile] signed in, with [cars] (licence code to title). The auto-pay features are off, so that
     * Home asks no "turn on auto-pay?" question of a user whose cars have no auto-pay.
     */
    suspend fun DorbenorAppRule.signedInWithCars(mobile: String, vararg cars: Pair<String, String>): List<CarRecord> {
        signedIn(mobile)
        backend.state.features["freeway_auto_pay"] = false
        backend.state.features["tehran_auto_pay"] = false
        val userId = backend.state.user(mobile)!!.id
        return cars.map { (license, title) ->
            CarRecord(backend.state.nextId(), userId, license).apply { this.title = title }.also { backend.state.cars += it }
        }
    }

    /** Waits until Home shows the menu of the car [title] and the parts of its plate [plate] (in the header). */
    fun DorbenorAppRule.waitForHomeOf(title: String, vararg plate: String) {
        waitForText("خدمات $title")
        waitUntil { plate.all { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() } }
    }

    /** The car sheet's text field of [description] (its semantics label, e.g. "Vin Input"). */
    fun DorbenorAppRule.input(description: String) = compose.onNodeWithContentDescription(description)
}

/*
 * Drives Home for a user who holds two cars. It opens the car file, switches the car in its header
 * through the car sheet, checks that the choice reached the data store, then opens the services
 * tile. Each click finds a clickable node containing a text in the unmerged tree and fires its
 * click semantics action, not a touch gesture.
 */
package ir.dorbenor.carService

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car file from Home's "پرونده خودرو"; another car picked in its header; its services tile. */
@RunWith(RobolectricTestRunner::class)
class CarFileHomeJobTest {
    /**
     * The user is signed in with two cars before launch, and Home is expected to show the first of
     * them.
     */
    @get:Rule val app = DorbenorAppRule { signedInWithCars(MOBILE, "120234567" to "پژو", "450114578" to "سمند") }

    @Test fun pickACarAndOpenItsServices() {
        app.waitForHomeOf("پژو")
        // onFirst takes the first match when several clickable nodes contain this text.
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(withText("پرونده خودرو")), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("سرویس‌های خودرو")
        app.waitForText("ثبت سوخت خودرو")

        // the header shows the current car; a tap opens the car sheet, where the other car is picked
        app.compose.onNode(hasClickAction() and hasAnyDescendant(withText("پژو")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("سمند")
        app.compose.onAllNodes(hasClickAction() and hasAnyDescendant(withText("سمند")), useUnmergedTree = true).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        // The header's text swaps from the first car's title to the second's.
        app.waitUntil { !app.hasText("پژو") && app.hasText("سمند") }
        // The stored current car id must equal the backend's id for the car with the second title.
        val stored = (runBlocking { app.dataStore.currentCarId.first() } as DataResult.Success).value
        assertEquals(app.backend.state.cars(MOBILE).single { it.title == "سمند" }.id, stored)

        app.compose.onNode(hasClickAction() and hasAnyDescendant(withText("سرویس‌های خودرو")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        // the service log of a user with no services yet
        app.waitForText("در اینجا می‌توانید سرویس‌های خودروی خود")
    }

    private companion object { const val MOBILE = "09121110034" }
}

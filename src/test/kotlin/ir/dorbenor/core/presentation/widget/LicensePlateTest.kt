/*
 * Renders LicenseComponent in a bare compose host and checks the texts and icon it shows for
 * complete, short and letterless codes. It also checks LicenseUtil's conversion of a code to its
 * readable form. The letter sheet's five row maps are checked together: every code must be two
 * digits, not 00, distinct, and map back to its letter through getLicenseCharacter.
 */
package ir.dorbenor.core.presentation.widget

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import ir.dorbenor.core.presentation.util.LicenseUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ir.dorbenor.testing.ComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A licence is kept as a 9-digit code: [0..2) two digits, [2..4) the letter's code, [4..7) three digits, [7..9) the
 * region. LicenseComponent shows a code as its plate's parts, and the analytics events carry it as the plate reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensePlateTest {
    // the compose rule's host activity, which this app's manifest does not declare
    @get:Rule val host = ComposeHost()
    private val compose = host.compose

    /**
     * showError is on, so an invalid code shows the error text the tests look for.
     */
    private fun show(license: String?) = compose.setContent { LicenseComponent(license = license, showError = true) }

    @Test
    fun aCodeShowsItsPlatesPartsAndReadsAsThePlate() {
        show("120234567")
        // 120234567 splits as 12, letter code 02 (shown as ب), 345 and 67.
        listOf("12", "ب", "345", "67").forEach { compose.onNodeWithText(it).assertExists() }
        // No text containing the start of the error message appears for a valid code.
        compose.onAllNodesWithText("صحیح نمی", substring = true).assertCountEquals(0)
        assertEquals("12 ب 345 - 67", LicenseUtil.convertLicenseCodeToString("120234567"))
    }

    @Test
    fun eachLetterOfTheLetterSheetHasItsOwnCodeThatReadsBackAsIt() {
        val rows = with(LicenseUtil) {
            listOf(licenseCharacterFirstRowMap, licenseCharacterSecondRowMap, licenseCharacterThirdRowMap,
                licenseCharacterFourthRowMap, licenseCharacterFifthRowMap)
        }
        val letters = rows.flatMap { it.entries }
        // Distinct codes equal the entry count, so no two letters share a code.
        assertEquals(letters.size, letters.map { it.value }.toSet().size)
        letters.forEach { (letter, code) ->
            assertTrue(code, code.matches(Regex("\\d\\d")) && code != "00")
            assertEquals(letter, LicenseUtil.getLicenseCharacter(code))
        }
    }

    @Test
    fun theWheelchairLetterCodeShowsItsIcon() {
        // In 151410111 the letter code is 51. The component draws the wheelchair icon for it
        // instead of any letter text.
        show("151410111")
        compose.onNodeWithContentDescription("Disabled Icon").assertExists()
        compose.onAllNodesWithText("معلولین").assertCountEquals(0)
    }

    @Test
    fun anIncompleteCodeShowsEmptyPartsAndAnError() {
        // A 7-digit code fills no part: the two two-digit parts show --, the letter shows -, and
        // the three digits show ---. The converter returns the short code unchanged.
        show("1202345")
        compose.onAllNodesWithText("--").assertCountEquals(2)
        listOf("-", "---").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("پلاک وارد شده صحیح نمی\u200cباشد!").assertExists()
        assertEquals("1202345", LicenseUtil.convertLicenseCodeToString("1202345"))
    }

    @Test
    fun noLetterCodeIsRefused() {
        // Letter code 00 shows - in place of the letter, while the digits 345 still appear
        // alongside the error.
        show("120034567")
        compose.onNodeWithText("-").assertExists()
        compose.onNodeWithText("345").assertExists()
        compose.onNodeWithText("پلاک وارد شده صحیح نمی\u200cباشد!").assertExists()
    }
}

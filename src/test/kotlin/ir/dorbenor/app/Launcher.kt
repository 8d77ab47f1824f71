package ir.dorbenor.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's launcher (the README's `-Dtest=Launcher`; not one of the tests): does the host's part
 * and no more. It starts the backend stand-in, launches MainActivity under Robolectric, waits for the first
 * screen (the splash) and prints the texts on it, then lets the splash run and prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    // the compose clock is held so that the splash stays until its texts are printed
    @get:Rule val app = DorbenorAppRule { compose.mainClock.autoAdvance = false }

    @Test
    fun launch() {
        println("backend stand-in: ${app.backend.baseUrl}")
        // The clock is held, so the splash cannot move on before its footer text shows and its
        // texts are printed.
        app.waitForText("All Rights Reserved")
        printScreen("first screen (Splash)")
        // Releasing the clock lets the splash run on. The next screen counts as shown once the
        // footer text is gone.
        app.compose.mainClock.autoAdvance = true
        app.waitUntil { !app.hasText("All Rights Reserved") }
        printScreen("next screen")
    }

    private fun printScreen(title: String) {
        // The unmerged tree lists texts inside merged nodes, such as a button's label, one by one.
        // One node may hold several texts.
        val texts = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("== $title ==")
        texts.forEach { println("  $it") }
    }
}

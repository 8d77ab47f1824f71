package ir.dorbenor.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.testing.DorbenorAppRule

/** What a user does with Home's auto-pay switches and the wallet sheet, for the auto-pay and wallet job tests. */
internal object AutoPaySteps {
    const val FREEWAY = "پرداخت خودکار عوارض آزادراهی"
    const val TEHRAN = "پرداخت خودکار طرح ترافیک تهران"

    /** Taps the switch on the row of [title], its leftmost tappable (an AutoPaySwitch: the switch, then its info button). */
    fun DorbenorAppRule.tapSwitch(title: String) = tapOnRow(title, 0)

    /** Taps the info button on the row of [title]. */
    fun DorbenorAppRule.tapInfo(title: String) = tapOnRow(title, 1)


    private fun DorbenorAppRule.tapOnRow(title: String, index: Int) {
        waitForText(title)
        val text = compose.onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().first()
        val row = text.parent!!.children.filter { SemanticsActions.OnClick in it.config && sameRow(it, text) }
            .sortedBy { it.boundsInRoot.left }
        val id = row[index].id
        compose.onNode(SemanticsMatcher("node $id") { it.id == id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun sameRow(a: SemanticsNode, b: SemanticsNode) = a.boundsInRoot.center.y in b.boundsInRoot.top..b.boundsInRoot.bottom

}

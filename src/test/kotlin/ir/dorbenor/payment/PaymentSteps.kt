package ir.dorbenor.payment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController
import com.squareup.moshi.Moshi
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule

/** The steps to the pre-invoice that the invoice and payment-type job tests share. */
internal object PaymentSteps {
    /** The pre-invoice title. */
    const val INVOICE = "پیش فاکتور"

    /**
     * Opens `Invoice/DEBT/{json}` with [debts] (type to row ids) of [car] ticked, as the Debts screen does: the JSON
     * of its InvoiceRequiredData in the route, navigated by the app's NavHostController.
     */
    fun DorbenorAppRule.openDebtInvoice(car: CarRecord, debts: Map<String, Set<String>>) {
        val data = InvoiceRequiredData(car.license, car.id.toString(), debts = DebtInvoiceRequiredData(debts.map { Invoice(car.id, it.key, it.value) }))
        val json = Moshi.Builder().build().adapter(InvoiceRequiredData::class.java).toJson(data)
        compose.runOnUiThread { navController().navigate("Invoice/DEBT/$json") }
        waitForText(INVOICE)
    }

    /** Taps the wallet switch of the pre-invoice: the tappable beside "use the wallet" and the balance under it. */
    fun DorbenorAppRule.tapWalletSwitch() {
        val top = node("استفاده از کیف پول").boundsInRoot.top
        val bottom = node("اعتبار:").boundsInRoot.bottom
        val switch = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .first { it.boundsInRoot.center.y in top..bottom }
        compose.onNode(SemanticsMatcher("switch") { it.id == switch.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun DorbenorAppRule.node(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().first()

    /** The app's NavHostController: NavHost gives it the activity's lifecycle, whose observers hold it. */
    private fun DorbenorAppRule.navController(): NavHostController {
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(compose.activity.lifecycle) as Iterable<*>
        return observers.map { (it as Map.Entry<*, *>).key!! }.firstNotNullOf { observer ->
            observer.javaClass.declaredFields.firstNotNullOfOrNull { field ->
                field.isAccessible = true
                field.get(observer) as? NavHostController
            }
        }
    }
}

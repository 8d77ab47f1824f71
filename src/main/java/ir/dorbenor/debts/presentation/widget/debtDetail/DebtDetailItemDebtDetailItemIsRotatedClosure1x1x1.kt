/*
 * Supplies a new state holder set to false and returns it as Any?, for use as the starting
 * rotation flag.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.runtime.mutableStateOf

object DebtDetailItemDebtDetailItemIsRotatedClosure1x1x1 : Function0<Any?> {
    override fun invoke(): Any? {
        return mutableStateOf(false)
    }
}

/*
 * Two sheet states, Expanded and Collapsed, with no other values.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

enum class SheetState { Expanded, Collapsed }

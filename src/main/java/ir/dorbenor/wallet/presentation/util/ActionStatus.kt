// Stand-in: ActionStatus is missing from the first commit; WalletUiState reads only its DEFAULT value.
package ir.dorbenor.wallet.presentation.util

enum class ActionStatus {
    DEFAULT
}

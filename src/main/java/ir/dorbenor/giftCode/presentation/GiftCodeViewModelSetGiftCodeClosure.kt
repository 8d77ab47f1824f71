/*
 * Suspend block used by GiftCodeViewModel.setGiftCode: it copies the current state with only the
 * code replaced and emits that copy.
 */
package ir.dorbenor.giftCode.presentation

import kotlinx.coroutines.CoroutineScope

class GiftCodeViewModelSetGiftCodeClosure(
    private val viewModel: GiftCodeViewModel,
    private val value: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel._uiState
        flow.emit(
            flow.value.copy(
                code = value
            )
        )
    }
}

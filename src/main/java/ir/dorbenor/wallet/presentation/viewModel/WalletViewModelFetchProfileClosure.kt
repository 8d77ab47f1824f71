/*
 * Asks the view model's profile repository to fetch the profile; the scope argument is not used.
 */
package ir.dorbenor.wallet.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class WalletViewModelFetchProfileClosure(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileRepository.fetchProfile()
    }
}

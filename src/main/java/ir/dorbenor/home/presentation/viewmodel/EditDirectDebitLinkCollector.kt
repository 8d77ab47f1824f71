package ir.dorbenor.home.presentation.viewmodel

/**
 * collectLatest cancels a running invoke when a newer link arrives.
 */
class EditDirectDebitLinkCollector(private val viewModel: HomeViewModel) : suspend (String?) -> Unit {
    // The collected link is not used further.
    override suspend fun invoke(link: String?) {
    }
}

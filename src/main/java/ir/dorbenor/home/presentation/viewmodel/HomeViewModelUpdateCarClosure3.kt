package ir.dorbenor.home.presentation.viewmodel

// Hides the add/update car sheet once the car update is done.
class HomeViewModelUpdateCarClosure3(
    private val viewModel: HomeViewModel,
) : suspend () -> Unit {

    /**
     * Takes no input, so the sheet hides the same way whatever the update returned.
     */
    override suspend fun invoke() {
        viewModel.setAddUpdateCarSheetVisibilityTo(false)
    }
}

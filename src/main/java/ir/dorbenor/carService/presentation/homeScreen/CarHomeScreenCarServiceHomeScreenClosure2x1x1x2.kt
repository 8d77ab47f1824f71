package ir.dorbenor.carService.presentation.homeScreen

// Closes the car selection sheet (missing from the first commit).
internal class CarHomeScreenCarServiceHomeScreenClosure2x1x1x2(private val viewModel: CarHomeServiceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setCarSelectionSheetVisibility(false)
    }
}

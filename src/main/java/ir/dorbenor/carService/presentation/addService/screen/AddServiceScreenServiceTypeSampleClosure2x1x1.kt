package ir.dorbenor.carService.presentation.addService.screen

/** Item click handler that ignores the clicked service. */
object AddServiceScreenServiceTypeSampleClosure2x1x1 : (Pair<String, Boolean>) -> Unit { override fun invoke(service: Pair<String, Boolean>) {} }

package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.core.domain.entity.FeatureAvailability

// Reports a copy of the feature availability with one flag set to the given value
class FeatureAvailabilityModificationSheetFeatureAvailabilityModificationSheetClosure1x1x8x1(
    val onFeatureAvailabilityModified: (FeatureAvailability) -> Unit,
    val featureAvailability: FeatureAvailability
) : Function1<Boolean, Unit> {
    /**
     * Built from the captured snapshot; flags modified after construction are not reflected, only
     * myTehranReservation changes.
     */
    override fun invoke(booleanValue: Boolean) {
        onFeatureAvailabilityModified(
            featureAvailability.copy(
                myTehranReservation = booleanValue
            )
        )
    }
}

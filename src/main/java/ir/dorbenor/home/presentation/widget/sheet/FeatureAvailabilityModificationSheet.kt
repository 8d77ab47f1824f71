/*
 * Shows a FeatureAvailability as a column of editable rows inside a bottom sheet, one row per
 * field, eight rows in all. Each row gets the current value of one field. When a row reports a
 * change, its lambda copies the whole object with only that field replaced and passes the copy to
 * onFeatureAvailabilityModified. The composable holds no state of its own, so the caller must
 * store that copy and pass it back as featureAvailability, or the rows keep showing the old
 * values.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.home.presentation.widget.FeatureAvailabilityModificationSheetTableRow

/**
 * Declared as an extension on BoxScope, so it can only be called from inside a Box's content
 * scope.
 */
@Composable
fun BoxScope.FeatureAvailabilityModificationSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    featureAvailability: FeatureAvailability,
    onFeatureAvailabilityModified: (FeatureAvailability) -> Unit
){
    // Showing and hiding are left to BottomSheetTemplate, driven only by isVisible; a tap outside
    // the sheet reports through onOutsidePressed.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {
        // Rows stack from the top in the order written below, centred horizontally, with 16dp of
        // padding above and below.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's back action calls the same onOutsidePressed, so the caller cannot tell
            // a back press from an outside tap.
            CustomBottomSheetHeader(
                title = "تغییر تنظیمات",
                onBackPressed = { onOutsidePressed() }
            )
            // copy keeps every other field unchanged; it is built from the featureAvailability of
            // the current composition, so a later edit builds on whatever value the caller passed
            // back.
            FeatureAvailabilityModificationSheetTableRow(
                title = "کد معرف ",
                value = featureAvailability.referralDiscount,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(referralDiscount = it)
                    )
                }
            )
            FeatureAvailabilityModificationSheetTableRow(
                title = "کد هدیه",
                value = featureAvailability.discountCode,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(discountCode = it)
                    )
                }
            )
            // Every row follows the same pattern: read one field, and on change emit a copy with
            // only that field replaced.
            FeatureAvailabilityModificationSheetTableRow(
                title = "معرفی به دوستان",
                value = featureAvailability.introductionToFriends,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(introductionToFriends = it)
                    )
                }
            )
            FeatureAvailabilityModificationSheetTableRow(
                title = "پرداخت خودکار آزادراهی",
                value = featureAvailability.freewayAutoPay,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(freewayAutoPay = it)
                    )
                }
            )
            FeatureAvailabilityModificationSheetTableRow(
                title = "پرداخت خودکار تهران",
                value = featureAvailability.tehranAutoPay,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(tehranAutoPay = it)
                    )
                }
            )
            FeatureAvailabilityModificationSheetTableRow(
                title = "انتخاب شهر",
                value = featureAvailability.citySelection,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(citySelection = it)
                    )
                }
            )
            FeatureAvailabilityModificationSheetTableRow(
                title = "رزرو طرح ترافیک تهران",
                value = featureAvailability.myTehranReservation,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(myTehranReservation = it)
                    )
                }
            )
            // Last row; a new field on FeatureAvailability needs its own row here to be editable
            // from this sheet.
            FeatureAvailabilityModificationSheetTableRow(
                title = "دریافت کد ملی خودرو",
                value = featureAvailability.nationalCodeInCar,
                onValueChanged = {
                    onFeatureAvailabilityModified(
                        featureAvailability.copy(nationalCodeInCar = it)
                    )
                }
            )
        }

    }

}

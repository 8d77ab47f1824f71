/*
 * Builds the sheet's top lazy-list item: a header, a white license title row, and then one of two
 * branches chosen by initialValue. When initialValue is null, an editable CustomLicenseInput is
 * filled from caller-owned MutableState holders. Edits flow back through the section callbacks,
 * which must update those same states for the input to change. When a car is given, its license is
 * shown read-only at large size. The header title and the dismiss action use the same initialValue
 * check and onOutsidePressed.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.presentation.widget.CustomLicenseInput

// Sticky header of AddUpdateCarSheet: sheet title, license title and either the license input
// (new car) or the license of the car being edited.
internal fun AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x1(
    initialValue: Car?,
    onOutsidePressed: () -> Unit,
    onFirstSectionValueChanged: (String) -> Unit,
    setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    onThirdSectionValueChanged: (String) -> Unit,
    onFourthSectionValueChanged: (String) -> Unit,
    licenseCharacterCode: MutableState<String>,
    license: MutableState<String>,
    firstSectionValue: MutableState<String>,
    thirdSectionValue: MutableState<String>,
    fourthSectionValue: MutableState<String>,
    licenseStatus: MutableState<LicenseState>,
): @Composable (LazyItemScope) -> Unit = { scope ->

        CustomHeader(
            title = if (initialValue != null) "تغییر اطلاعات خودرو" else "افزودن خودروی جدید",
            onDismissPressed = onOutsidePressed,
        )

        val currentModifier = Modifier
        val colors = LocalColors.current

        LicenseTitleSheet(
            currentModifier.background(colors.iWhite),
            "پلاک خود را وارد کنید",
        )

        if (initialValue == null) {
            // Reading every .value here, inside the composable lambda, subscribes this item to all
            // six states. A change to any of them recomposes the input with fresh values. These
            // reads happen only in the add branch, so the edit branch does not follow these
            // states.
            val licenseCharacterCodeValue = licenseCharacterCode.value
            val licenseStringValue = license.value
            val firstSectionValueStr = firstSectionValue.value
            val thirdSectionValueStr = thirdSectionValue.value
            val fourthSectionValueStr = fourthSectionValue.value
            val licenseContainerColor = colors.iWhite
            val modifier = currentModifier.background(licenseContainerColor)
            val licenseStatusValue = licenseStatus.value

            // Keyed on the setter, so the same LicenseVisibilityCallback instance is reused across
            // recompositions until a different setter is passed in.
            val rememberedLambda = remember(setLicenseCharacterSheetVisibility) {
                LicenseVisibilityCallback(setLicenseCharacterSheetVisibility)
            }

            // Only the character list visibility is reported back from here; the character code is
            // passed in as a value with no change callback of its own. The full license string
            // goes in as initialValue, next to the separate section values.
            CustomLicenseInput(
                firstSection = firstSectionValueStr,
                characterCode = licenseCharacterCodeValue,
                thirdSection = thirdSectionValueStr,
                fourthSection = fourthSectionValueStr,
                onFirstSectionChanged = onFirstSectionValueChanged,
                onCharactersListVisibilityChanged = rememberedLambda,
                onThirdSectionChanged = onThirdSectionValueChanged,
                onFourthSectionChanged = onFourthSectionValueChanged,
                licenseState = licenseStatusValue,
                modifier = modifier,
                initialValue = licenseStringValue,

            )
        } else {
            // In edit mode the license comes only from initialValue.license, so the MutableState
            // holders and section callbacks are not involved.
            LicenseComponent(
                license = initialValue.license,
                modifier = currentModifier.background(colors.iWhite),
                size = LicenseSize.Large,
            )

            // 16dp gap below the read-only license, added only in the edit branch.
            Spacer(modifier = currentModifier.height(16.dp))
        }
    }

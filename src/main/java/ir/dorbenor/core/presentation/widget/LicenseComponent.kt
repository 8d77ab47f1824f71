/*
 * Draws a vehicle licence plate from one nine-character string, split into four fixed segments:
 * two leading digits, a two-character code mapped to a letter by LicenseUtil, three centre digits
 * and two trailing digits. Every size, spacing, corner radius and typography choice is picked by a
 * `when` on LicenseSize before the layout is built, so the layout itself only reads precomputed
 * modifiers. A local state starts from the caller's LicenseState and can be switched to Error
 * while the segments are extracted, when showError is set. That state chooses the border colour
 * and whether a right-to-left error row with an icon and message appears below the plate.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The caller owns licenseState, but the component keeps its own copy that the segment checks may
 * switch to Error. The plate is drawn even when license is null or malformed, using dash
 * placeholders.
 */
@Composable
fun LicenseComponent(
    license: String?,
    modifier: Modifier = Modifier,
    size: LicenseSize = LicenseSize.Medium,
    style: LicenseStyle = LicenseStyle.Realistic,
    licenseState: LicenseState = LicenseState.Empty,
    licenseBorder: Dp = 1.dp,
    licenseIranImageVectorResource: ImageVector = ImageVector.vectorResource(id = R.drawable.iran),
    licenseErrorMessage: String? = "پلاک را وارد کنید!",
    licenseErrorImageVectorResource: ImageVector = ImageVector.vectorResource(id = R.drawable.danger),
    licenseErrorStateColor: Color = LocalColors.current.iRedLight,
    licenseTypingStateColor: Color = LocalColors.current.iGreyTertiary,
    licenseFillStateColor: Color = LocalColors.current.iGreyLightest,
    showError: Boolean = false,
    licenseWidthForLargeSize: Dp = UiConstant.LicenseComponentLargeWidth,
    adaptiveWidthForLargeSize: Boolean = false,
    /** When true, spacers between segments expand to fill extra width instead of fixed gap. */
    isAdaptive: Boolean = false,
) {
    // Keyed on licenseState, so a new value from the caller discards any Error set locally and
    // starts again from that value.
    var licenseNewState by remember(licenseState) { mutableStateOf(licenseState) }
    // Keyed on the local state, so the message is rebuilt from licenseErrorMessage whenever that
    // state object changes; it may be null, which the error row turns into an empty text.
    var errorMessage by remember(licenseNewState) { mutableStateOf(licenseErrorMessage) }

    // Sets the state to Error and replaces the message with the invalid-plate text. It runs during
    // composition and is called once per failing segment, so one malformed input may call it up to
    // four times with the same result.
    val setLicenseStateToError: () -> Unit = {
        licenseNewState = LicenseState.Error
        errorMessage = "پلاک وارد شده صحیح نمی\u200cباشد!"
    }

    // Only a string of exactly nine characters is split; any other length, or null, gives
    // placeholders. For example "123456789" yields "12", "34" (then mapped), "567" and "89".
    val leadingNumber2Digit = if (license != null && license.length == 9) {
        license.substring(0, 2)
    } else {
        if (showError) setLicenseStateToError()
        "--"
    }

    // Characters 2–3 are passed to LicenseUtil.getLicenseCharacter. A mapped result of "00" is
    // treated as no valid letter: it shows "-" and, with showError, marks the error.
    val characterValuePersian2Letter = run {
        var value: String
        if (license != null && license.length == 9) {
            value = license.substring(2, 4)
            value = LicenseUtil.getLicenseCharacter(value)
            if (value == "00") {
                if (showError) setLicenseStateToError()
                value = "-"
            }
        } else {
            if (showError) setLicenseStateToError()
            value = "-"
        }
        value
    }

    // Characters 4–6 form the centre group; with an invalid input it shows three dashes so the
    // segment keeps its width.
    val center3Digit = if (license != null && license.length == 9) {
        license.substring(4, 7)
    } else {
        if (showError) setLicenseStateToError()
        "---"
    }

    // Characters 7–8 appear under the flag image in the right-hand column.
    val trailing2Digit = if (license != null && license.length == 9) {
        license.substring(7, 9)
    } else {
        if (showError) setLicenseStateToError()
        "--"
    }

    // Realistic style gets a dark blue tint with the normal flag drawable. Any other style gets a
    // light grey tint with the light flag drawable.
    val licenseFlagTint = if (style == LicenseStyle.Realistic) {
        LocalColors.current.iBlueDark
    } else {
        LocalColors.current.iGreyLightPlate
    }
    val flagResId = if (style == LicenseStyle.Realistic) R.drawable.iran_flag else R.drawable.iran_flag_light

    // Recomputed only when the local state changes. Empty and Fill share the fill colour, Typing
    // uses the typing colour and Error uses the error colour.
    val licenseBorderColor by remember(licenseNewState) {
        derivedStateOf {
            when (licenseNewState) {
                LicenseState.Empty -> licenseFillStateColor
                LicenseState.Typing -> licenseTypingStateColor
                LicenseState.Fill -> licenseFillStateColor
                LicenseState.Error -> licenseErrorStateColor
            }
        }
    }

    // The style depends only on nullness. A non-null string of the wrong length still uses the
    // filled style for its dash placeholders, while null uses the empty-plate style.
    val licenseTextStyle = if (license != null) {
        when (size) {
            LicenseSize.Small -> LocalTypography.current.licenseSmall
            LicenseSize.Medium -> LocalTypography.current.licenseMedium
            LicenseSize.Large -> LocalTypography.current.licenseLarge
        }
    } else {
        when (size) {
            LicenseSize.Small -> LocalTypography.current.licenseEmptySmall
            LicenseSize.Medium -> LocalTypography.current.licenseEmptyMedium
            LicenseSize.Large -> LocalTypography.current.licenseEmptyLarge
        }
    }

    // Height of the letter segment only; the other segments take their heights from their own
    // size-specific modifiers.
    val height = when (size) {
        LicenseSize.Small -> 32.dp
        LicenseSize.Medium -> 48.dp
        LicenseSize.Large -> 60.dp
    }

    // Shared by every fixed spacer and both adaptive spacers, so they all match the leading flag
    // container's height.
    val containerHeight = when (size) {
        LicenseSize.Small -> 40.dp
        LicenseSize.Medium -> 48.dp
        LicenseSize.Large -> 56.dp
    }

    // Fixed spacers around the outer segments: 8, 12 or 16 dp for Small, Medium and Large.
    val spacerModifier = when (size) {
        LicenseSize.Small -> Modifier.requiredWidth(8.dp).requiredHeight(containerHeight)
        LicenseSize.Medium -> Modifier.requiredWidth(12.dp).requiredHeight(containerHeight)
        LicenseSize.Large -> Modifier.requiredWidth(16.dp).requiredHeight(containerHeight)
    }

    val iranIconContainerWidth = when (size) {
        LicenseSize.Small -> UiConstant.LicenseLeadingSmallWidth
        LicenseSize.Medium -> UiConstant.LicenseLeadingMediumWidth
        LicenseSize.Large -> UiConstant.LicenseLeadingLargeWidth
    }

    // No end padding, so the flag container sits directly against the following spacer.
    val leadingContainerModifier = Modifier
        .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
        .width(iranIconContainerWidth)
        .height(containerHeight)

    val leadingNumber2DigitModifier = when (size) {
        LicenseSize.Small -> Modifier.width(26.dp).height(22.dp)
        LicenseSize.Medium -> Modifier.width(32.dp).height(30.dp)
        LicenseSize.Large -> Modifier.width(40.dp).height(36.dp)
    }

    val center3DigitModifier = when (size) {
        LicenseSize.Small -> Modifier.width(40.dp).height(22.dp)
        LicenseSize.Medium -> Modifier.width(48.dp).height(30.dp)
        LicenseSize.Large -> Modifier.width(56.dp).height(36.dp)
    }

    val iranIconColumnModifier = when (size) {
        LicenseSize.Small -> Modifier.width(26.dp).height(32.dp)
        LicenseSize.Medium -> Modifier.width(36.dp).height(32.dp)
        LicenseSize.Large -> Modifier.width(40.dp).height(56.dp)
    }

    val iranIconModifier = when (size) {
        LicenseSize.Small -> Modifier.width(24.dp).height(7.dp)
        LicenseSize.Medium -> Modifier.width(32.dp).height(7.dp)
        LicenseSize.Large -> Modifier.width(36.dp).height(7.dp)
    }

    val trailing2DigitModifier = when (size) {
        LicenseSize.Small -> Modifier.width(26.dp).height(22.dp)
        LicenseSize.Medium -> Modifier.width(36.dp).height(28.dp)
        LicenseSize.Large -> Modifier.width(40.dp).height(32.dp)
    }

    // Small and Medium force a fixed width. Large either fills the available width or is forced to
    // licenseWidthForLargeSize, depending on adaptiveWidthForLargeSize.
    val rootModifier = when (size) {
        LicenseSize.Small -> modifier.requiredWidth(UiConstant.LicenseComponentSmallWidth)
        LicenseSize.Medium -> modifier.requiredWidth(UiConstant.LicenseComponentMediumWidth)
        LicenseSize.Large -> modifier.then(
            if (adaptiveWidthForLargeSize) Modifier.fillMaxWidth() else Modifier.requiredWidth(licenseWidthForLargeSize)
        )
    }

    // Built from the caller's modifier again with the same width rule as the root, plus a forced
    // height per size.
    val cardOuterModifier = when (size) {
        LicenseSize.Small -> modifier
            .requiredWidth(UiConstant.LicenseComponentSmallWidth)
            .requiredHeight(UiConstant.LicenseComponentSmallHeight)
        LicenseSize.Medium -> modifier
            .requiredWidth(UiConstant.LicenseComponentMediumWidth)
            .requiredHeight(UiConstant.LicenseComponentMediumHeight)
        LicenseSize.Large -> modifier
            .then(
                if (adaptiveWidthForLargeSize) Modifier.fillMaxWidth() else Modifier.requiredWidth(licenseWidthForLargeSize)
            )
            .requiredHeight(UiConstant.LicenseComponentLargeHeight)
    }

    val licenseShape = when (size) {
        LicenseSize.Small -> RoundedCornerShape(UiConstant.LicenseBorderRadiusSmall)
        LicenseSize.Medium -> RoundedCornerShape(UiConstant.LicenseBorderRadiusMedium)
        LicenseSize.Large -> RoundedCornerShape(UiConstant.LicenseBorderRadiusLarge)
    }

    // Used only by the two spacers beside the letter segment when isAdaptive is false: 4, 8 or 12
    // dp.
    val spacerGapWidth = when (size) {
        LicenseSize.Small -> 4.dp
        LicenseSize.Medium -> 8.dp
        LicenseSize.Large -> 12.dp
    }

    // Large uses 9 dp rather than following the 4/8/12 pattern of the vertical padding.
    val horizontalPadding = when (size) {
        LicenseSize.Small -> 4.dp
        LicenseSize.Medium -> 8.dp
        LicenseSize.Large -> 9.dp
    }

    val verticalPadding = when (size) {
        LicenseSize.Small -> 4.dp
        LicenseSize.Medium -> 8.dp
        LicenseSize.Large -> 12.dp
    }

    val dividerHeight = when (size) {
        LicenseSize.Small -> 24.dp
        LicenseSize.Medium -> 28.dp
        LicenseSize.Large -> 32.dp
    }

    val dividerColor = LocalColors.current.iGreyQuaternary

    // The outer column stacks the plate card and, only in the Error state, the message row beneath
    // it.
    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The border colour comes from the local state, so switching to Error recolours the
        // outline even with no message shown.
        Card(
            modifier = cardOuterModifier,
            shape = licenseShape,
            backgroundColor = LocalColors.current.iWhite,
            border = BorderStroke(
                width = licenseBorder,
                color = licenseBorderColor,
            ),
        ) {
            // Segments run left to right in the inherited layout direction: flag, two digits,
            // letter, three digits, divider, then the image-and-two-digit column.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Corners are top-start 8, top-end 4, bottom-end 4, bottom-start 8, giving the
                // flag container a rounder outer edge.
                Card(
                    modifier = leadingContainerModifier.clip(
                        RoundedCornerShape(8.dp, 4.dp, 4.dp, 8.dp),
                    ),
                ) {
                    // The size, tint and drawable id chosen above are passed in, and the returned
                    // composable lambda is invoked immediately inside the card.
                    LicenseComponentLicenseComponentClosure1x1x1x1(size, licenseFlagTint, flagResId)()
                }
                Spacer(modifier = spacerModifier)
                RTLText(
                    modifier = leadingNumber2DigitModifier,
                    text = leadingNumber2Digit,
                    textAlign = TextAlign.Center,
                    style = licenseTextStyle,
                )
                // With isAdaptive, this spacer and its twin after the letter both have weight 1,
                // so any extra row width is split equally on either side of the letter.
                Spacer(
                    modifier = (if (isAdaptive) Modifier.weight(1f) else Modifier.requiredWidth(spacerGapWidth))
                        .requiredHeight(containerHeight),
                )
                // When the mapped character equals this exact string, a fixed 34 dp accessibility
                // icon replaces the letter text for every size.
                if (characterValuePersian2Letter == "معلولین") {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_accessible),
                        contentDescription = "Disabled Icon",
                        modifier = Modifier.requiredSize(34.dp),
                    )
                } else {
                    // Letter segment widths: 34, 48 or 56 dp for Small, Medium and Large.
                    val personalFourLetterWidth = when (size) {
                        LicenseSize.Small -> 34.dp
                        LicenseSize.Medium -> 48.dp
                        LicenseSize.Large -> 56.dp
                    }
                    RTLText(
                        modifier = Modifier
                            .width(personalFourLetterWidth)
                            .height(height)
                            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
                        text = characterValuePersian2Letter,
                        textAlign = TextAlign.Center,
                        style = licenseTextStyle,
                    )
                }
                Spacer(
                    modifier = (if (isAdaptive) Modifier.weight(1f) else Modifier.requiredWidth(spacerGapWidth))
                        .requiredHeight(containerHeight),
                )
                RTLText(
                    modifier = center3DigitModifier,
                    text = center3Digit,
                    textAlign = TextAlign.Center,
                    style = licenseTextStyle,
                )
                Spacer(modifier = spacerModifier)
                // A 1 dp vertical line separates the main number from the right-hand column; its
                // height is 24, 28 or 32 dp depending on size.
                Divider(
                    modifier = Modifier.width(1.dp).height(dividerHeight),
                    color = dividerColor,
                )
                Spacer(modifier = spacerModifier)
                // Centres the image above the trailing two digits inside a box whose size depends
                // on the plate size.
                Column(
                    modifier = iranIconColumnModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        imageVector = licenseIranImageVectorResource,
                        contentDescription = "ic_iran",
                        modifier = iranIconModifier,
                    )
                    RTLText(
                        modifier = trailing2DigitModifier,
                        text = trailing2Digit,
                        textAlign = TextAlign.Center,
                        style = licenseTextStyle,
                    )
                }
                // The trailing spacer keeps the right-hand column off the card's end edge by the
                // same width as the other fixed spacers.
                Spacer(modifier = spacerModifier)
            }
        }
        // Shown only when the local state is Error, whether that came from the caller or from the
        // segment checks.
        if (licenseNewState == LicenseState.Error) {
            // Forcing right-to-left places the icon at the right and makes its start padding apply
            // on the right side, whatever direction the surrounding layout uses.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = licenseErrorImageVectorResource,
                        contentDescription = "ic_danger",
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
                        tint = licenseErrorStateColor,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Text and icon share the error colour, which also drives the border in this
                    // state.
                    RTLText(
                        text = errorMessage ?: "",
                        color = licenseErrorStateColor,
                        style = LocalTypography.current.licenseError,
                    )
                }
            }
        }
    }
}

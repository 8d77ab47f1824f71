package ir.dorbenor.core.theme

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

class AppColors(
    iGreen: Color,
    iGreenDark: Color,
    iGreen03: Color,
    iGreenRest: Color,
    iGreenHover: Color,
    iBlue: Color,
    iBlueDark: Color,
    iBlueLightest: Color,
    iWhite: Color,
    iBlack: Color,
    iGreyDarkest: Color,
    iGreyDark: Color,
    iGrey: Color,
    iGreyLight: Color,
    iGreyLightest: Color,
    iGreyD9: Color,
    iGreyQuaternary: Color,
    iGreyTertiary: Color,
    iGreyLightPlate: Color,
    iGreyMidDark: Color,
    iGreySmooth: Color,
    iBorderColor: Color,
    iDividerColor: Color,
    iBackgroundColor: Color,
    iBackgroundColorDark: Color,
    iBackgroundColorLight: Color,
    iErrorColor: Color,
    iErrorBackgroundColor: Color,
    iWarningColor: Color,
    iSuccessColor: Color,
    iTextColor: Color,
    iTextColorNonSignificant: Color,
    iMagenta: Color,
    iRedLight: Color,
    isLight: Boolean
) {

    private fun <T> createColorState(
        value: T,
        policy: SnapshotMutationPolicy<T>? = null
    ) = mutableStateOf(value, policy ?: structuralEqualityPolicy())

    private val iGreenState = createColorState(iGreen)
    private val iGreenDarkState = createColorState(iGreenDark)
    private val iGreen03State = createColorState(iGreen03)
    private val iGreenRestState = createColorState(iGreenRest)
    private val iGreenHoverState = createColorState(iGreenHover)
    private val iBlueState = createColorState(iBlue)
    private val iBlueDarkState = createColorState(iBlueDark)
    private val iBlueLightestState = createColorState(iBlueLightest)
    private val iWhiteState = createColorState(iWhite)
    private val iBlackState = createColorState(iBlack)
    private val iGreyDarkestState = createColorState(iGreyDarkest)
    private val iGreyDarkState = createColorState(iGreyDark)
    private val iGreyState = createColorState(iGrey)
    private val iGreyLightState = createColorState(iGreyLight)
    private val iGreyLightestState = createColorState(iGreyLightest)
    private val iGreyD9State = createColorState(iGreyD9)
    private val iGreyQuaternaryState = createColorState(iGreyQuaternary)
    private val iGreyTertiaryState = createColorState(iGreyTertiary)
    private val iGreyLightPlateState = createColorState(iGreyLightPlate)
    private val iGreyMidDarkState = createColorState(iGreyMidDark)
    private val iGreySmoothState = createColorState(iGreySmooth)
    private val iBorderColorState = createColorState(iBorderColor)
    private val iDividerColorState = createColorState(iDividerColor)
    private val iBackgroundColorState = createColorState(iBackgroundColor)
    private val iBackgroundColorDarkState = createColorState(iBackgroundColorDark)
    private val iBackgroundColorLightState = createColorState(iBackgroundColorLight)
    private val iErrorColorState = createColorState(iErrorColor)
    private val iErrorBackgroundColorState = createColorState(iErrorBackgroundColor)
    private val iWarningColorState = createColorState(iWarningColor)
    private val iSuccessColorState = createColorState(iSuccessColor)
    private val iTextColorState = createColorState(iTextColor)
    private val iTextColorNonSignificantState = createColorState(iTextColorNonSignificant)
    private val iMagentaState = createColorState(iMagenta)
    private val iRedLightState = createColorState(iRedLight)
    private val isLightState = mutableStateOf(isLight)

    val iGreen: Color
        get() = iGreenState.value

    val iGreenDark: Color
        get() = iGreenDarkState.value

    val iGreen03: Color
        get() = iGreen03State.value

    val iGreenRest: Color
        get() = iGreenRestState.value

    val iBlue: Color
        get() = iBlueState.value

    val iBlueDark: Color
        get() = iBlueDarkState.value

    val iBlueLightest: Color
        get() = iBlueLightestState.value

    val iWhite: Color
        get() = iWhiteState.value

    val iBlack: Color
        get() = iBlackState.value

    val iGreyDarkest: Color
        get() = iGreyDarkestState.value

    val iGreyDark: Color
        get() = iGreyDarkState.value

    val iGrey: Color
        get() = iGreyState.value

    val iGreyLight: Color
        get() = iGreyLightState.value

    val iGreyLightest: Color
        get() = iGreyLightestState.value

    val iGreyD9: Color
        get() = iGreyD9State.value

    val iGreyQuaternary: Color
        get() = iGreyQuaternaryState.value

    val iGreyTertiary: Color
        get() = iGreyTertiaryState.value

    val iGreyLightPlate: Color
        get() = iGreyLightPlateState.value

    val iGreyMidDark: Color
        get() = iGreyMidDarkState.value

    val iGreySmooth: Color
        get() = iGreySmoothState.value

    val iBorderColor: Color
        get() = iBorderColorState.value

    val iDividerColor: Color
        get() = iDividerColorState.value

    val iBackgroundColor: Color
        get() = iBackgroundColorState.value

    val iBackgroundColorDark: Color
        get() = iBackgroundColorDarkState.value

    val iBackgroundColorLight: Color
        get() = iBackgroundColorLightState.value

    val iErrorColor: Color
        get() = iErrorColorState.value

    val iErrorBackgroundColor: Color
        get() = iErrorBackgroundColorState.value

    val iWarningColor: Color
        get() = iWarningColorState.value

    val iTextColor: Color
        get() = iTextColorState.value

    val iTextColorNonSignificant: Color
        get() = iTextColorNonSignificantState.value

    val iMagenta: Color
        get() = iMagentaState.value

    val iRedLight: Color
        get() = iRedLightState.value

    val isLight: Boolean
        get() = isLightState.value

}

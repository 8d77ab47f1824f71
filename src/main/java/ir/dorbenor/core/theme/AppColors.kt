/*
 * Holds the app's theme palette as a set of Compose snapshot states, one per color plus a
 * light/dark flag. Each constructor argument seeds a private state object. A public var with the
 * same name reads and writes that state. Composables that read a color therefore recompose when
 * the color is later reassigned, and one instance can be changed in place instead of being
 * rebuilt. The theme typography is reached in the same way through a composition local such as
 * LocalColors, which the checkbox uses.
 */
package ir.dorbenor.core.theme

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain parameters, not properties. Each exists only to give its
 * state its first value, and every later read or write goes through the public var of the same
 * name.
 */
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

    /**
     * A null policy falls back to structuralEqualityPolicy. A write that is equal to the current
     * value then counts as no change, so assigning the same Color again triggers no recomposition.
     * None of the calls below passes a policy, so every color state uses that default.
     */
    private fun <T> createColorState(
        value: T,
        policy: SnapshotMutationPolicy<T>? = null
    ) = mutableStateOf(value, policy ?: structuralEqualityPolicy())

    /**
     * Inside these initializers the bare names refer to the constructor parameters, not to the
     * public vars declared below, so each state starts from the value the caller passed.
     */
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
    /**
     * Built with mutableStateOf directly rather than createColorState. With no policy given it
     * still compares by equality, so the flag behaves like the color states.
     */
    private val isLightState = mutableStateOf(isLight)

    /**
     * Reading this getter inside a composition subscribes the caller to iGreenState. A setter call
     * with a different value marks those readers for recomposition. The same pattern repeats for
     * every var below.
     */
    var iGreen: Color
        get() = iGreenState.value
        set(value) { iGreenState.value = value }

    var iGreenDark: Color
        get() = iGreenDarkState.value
        set(value) { iGreenDarkState.value = value }

    var iGreen03: Color
        get() = iGreen03State.value
        set(value) { iGreen03State.value = value }

    var iGreenRest: Color
        get() = iGreenRestState.value
        set(value) { iGreenRestState.value = value }

    var iGreenHover: Color
        get() = iGreenHoverState.value
        set(value) { iGreenHoverState.value = value }

    var iBlue: Color
        get() = iBlueState.value
        set(value) { iBlueState.value = value }

    var iBlueDark: Color
        get() = iBlueDarkState.value
        set(value) { iBlueDarkState.value = value }

    var iBlueLightest: Color
        get() = iBlueLightestState.value
        set(value) { iBlueLightestState.value = value }

    var iWhite: Color
        get() = iWhiteState.value
        set(value) { iWhiteState.value = value }

    var iBlack: Color
        get() = iBlackState.value
        set(value) { iBlackState.value = value }

    var iGreyDarkest: Color
        get() = iGreyDarkestState.value
        set(value) { iGreyDarkestState.value = value }

    var iGreyDark: Color
        get() = iGreyDarkState.value
        set(value) { iGreyDarkState.value = value }

    var iGrey: Color
        get() = iGreyState.value
        set(value) { iGreyState.value = value }

    var iGreyLight: Color
        get() = iGreyLightState.value
        set(value) { iGreyLightState.value = value }

    var iGreyLightest: Color
        get() = iGreyLightestState.value
        set(value) { iGreyLightestState.value = value }

    var iGreyD9: Color
        get() = iGreyD9State.value
        set(value) { iGreyD9State.value = value }

    var iGreyQuaternary: Color
        get() = iGreyQuaternaryState.value
        set(value) { iGreyQuaternaryState.value = value }

    var iGreyTertiary: Color
        get() = iGreyTertiaryState.value
        set(value) { iGreyTertiaryState.value = value }

    var iGreyLightPlate: Color
        get() = iGreyLightPlateState.value
        set(value) { iGreyLightPlateState.value = value }

    var iGreyMidDark: Color
        get() = iGreyMidDarkState.value
        set(value) { iGreyMidDarkState.value = value }

    var iGreySmooth: Color
        get() = iGreySmoothState.value
        set(value) { iGreySmoothState.value = value }

    /**
     * The setters do no checks and accept any Color. Updates from different threads follow the
     * snapshot system's usual rules for mutable state.
     */
    var iBorderColor: Color
        get() = iBorderColorState.value
        set(value) { iBorderColorState.value = value }

    var iDividerColor: Color
        get() = iDividerColorState.value
        set(value) { iDividerColorState.value = value }

    var iBackgroundColor: Color
        get() = iBackgroundColorState.value
        set(value) { iBackgroundColorState.value = value }

    var iBackgroundColorDark: Color
        get() = iBackgroundColorDarkState.value
        set(value) { iBackgroundColorDarkState.value = value }

    var iBackgroundColorLight: Color
        get() = iBackgroundColorLightState.value
        set(value) { iBackgroundColorLightState.value = value }

    var iErrorColor: Color
        get() = iErrorColorState.value
        set(value) { iErrorColorState.value = value }

    var iErrorBackgroundColor: Color
        get() = iErrorBackgroundColorState.value
        set(value) { iErrorBackgroundColorState.value = value }

    var iWarningColor: Color
        get() = iWarningColorState.value
        set(value) { iWarningColorState.value = value }

    var iSuccessColor: Color
        get() = iSuccessColorState.value
        set(value) { iSuccessColorState.value = value }

    var iTextColor: Color
        get() = iTextColorState.value
        set(value) { iTextColorState.value = value }

    var iTextColorNonSignificant: Color
        get() = iTextColorNonSignificantState.value
        set(value) { iTextColorNonSignificantState.value = value }

    var iMagenta: Color
        get() = iMagentaState.value
        set(value) { iMagentaState.value = value }

    var iRedLight: Color
        get() = iRedLightState.value
        set(value) { iRedLightState.value = value }

    /**
     * Only this var holds a Boolean rather than a Color. It can be set apart from the colors, so
     * nothing here keeps it matched to the palette values.
     */
    var isLight: Boolean
        get() = isLightState.value
        set(value) { isLightState.value = value }

}

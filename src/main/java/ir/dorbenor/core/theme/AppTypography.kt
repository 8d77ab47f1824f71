/*
 * Defines one immutable set of named Compose text styles for the app. Every style uses the same
 * danaFont, which is not imported, so it must be declared in this package. Each style sets its own
 * size and weight, and only some set alignment, line height or letter spacing. Because every
 * property has a default, AppTypography() builds the full set with no arguments, and copy(...) can
 * swap single styles while keeping the rest. Pairs such as contentSmall and description hold equal
 * values but are separate properties, so changing one leaves the other as it is.
 */
package ir.dorbenor.core.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Sizes run from 10.sp to 24.sp. The license styles come in three sizes (24, 20 and 16 sp) that
 * pair up across groups. The filled large, medium and small styles use weights 650 and 600. The
 * empty large, medium and small styles use weight 400 with 2.sp letter spacing. All license styles
 * except licenseError are center-aligned. Numeric weights such as 350 or 650 sit between
 * FontWeight's named constants; FontWeight requires a value in 1..1000. Because this is a data
 * class, equality and copy cover every style field at once.
 */
data class AppTypography(
    val title: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = danaFont
    ),

    // Read by MileageItem.kt; not among the first commit's styles (size and weight chosen here)
    val lowTitle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(350),
        fontFamily = danaFont
    ),

    val content: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = danaFont
    ),

    val contentSemiBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = danaFont
    ),

    val contentBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = danaFont
    ),

    val licenseCharacter: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(650),
        fontFamily = danaFont,
        textAlign = TextAlign.Center,
        lineHeight = 26.sp
    ),

    val licenseLarge: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(650),
        fontFamily = danaFont,
        textAlign = TextAlign.Center,
    ),

    val licenseMedium: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(600),
        fontFamily = danaFont,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
    ),

    val licenseSmall: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = danaFont,
        textAlign = TextAlign.Center,
    ),

    val licenseEmptyLarge: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(400),
        fontFamily = danaFont,
        letterSpacing = 2.sp,
        textAlign = TextAlign.Center,
    ),

    val licenseEmptyMedium: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(400),
        fontFamily = danaFont,
        letterSpacing = 2.sp,
        textAlign = TextAlign.Center,
    ),

    val licenseEmptySmall: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = danaFont,
        letterSpacing = 2.sp,
        textAlign = TextAlign.Center,
    ),

    val licenseError: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(350),
        fontFamily = danaFont,
    ),

    val contentSmall: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = danaFont
    ),

    val contentSmallBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = danaFont
    ),

    val contentVerySmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = danaFont
    ),

    val contentVeryVerySmall: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = danaFont
    ),

    val button: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = danaFont
    ),

    val description: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = danaFont
    ),

    val caption: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = danaFont
    ),

    val carVehicleTextStyle: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontFamily = danaFont,
        lineHeight = 26.sp
    ),

    val carVehicleSearchPlaceHolder: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(350),
        fontFamily = danaFont,
    )
)

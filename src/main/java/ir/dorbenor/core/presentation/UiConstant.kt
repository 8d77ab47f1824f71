/*
 * Holds shared dp dimensions for Compose components, mainly license component sizes, switches,
 * headers, buttons and corner radii. Several values are defined from others, so changing one base
 * value also moves every value derived from it.
 */
package ir.dorbenor.core.presentation

import androidx.compose.ui.unit.dp

/**
 * Shared dimensions used by the UI components.
 */
object UiConstant {


    val LicenseComponentLargeWidth = 325.dp
    val LicenseComponentLargeHeight = 64.dp

    val LicenseComponentMediumWidth = 270.dp
    val LicenseComponentMediumHeight = 56.dp

    val LicenseComponentSmallWidth = 210.dp
    val LicenseComponentSmallHeight = 48.dp

    val LicenseLeadingLargeWidth = 36.dp
    val LicenseLeadingLargeHeight = LicenseComponentMediumHeight

    val LicenseLeadingMediumWidth = 32.dp
    val LicenseLeadingMediumHeight = LicenseComponentSmallHeight

    val LicenseLeadingSmallWidth = LicenseLeadingMediumWidth
    val LicenseLeadingSmallHeight = 40.dp

    val LicenseBorderRadiusLarge = 12.dp
    val LicenseBorderRadiusMedium = 10.dp
    val LicenseBorderRadiusSmall = LicenseBorderRadiusMedium

    val LicenseSelectorPadding = LicenseBorderRadiusLarge
    /**
     * With LicenseLeadingLargeHeight at 56.dp and a padding of 12.dp, this gives 56 + 24 + 16 =
     * 96.dp.
     */
    val LicenseSelectorHeight = LicenseLeadingLargeHeight + LicenseSelectorPadding *2 + 16.dp

    val NoLicenseModeHeaderHeightExpanded = 278.dp
    val NoLicenseModeHeaderHeightCollapsed = 190.dp
    val NoLicenseModeCardHeightExpanded = 140.dp
    val NoLicenseModeCardHeightCollapsed = 90.dp

    val CustomSwitchHeight = LicenseLeadingSmallWidth
    val AutoPaySwitchVerticalPadding = 4.dp
    /**
     * This is 32.dp + 4.dp * 2 = 40.dp, because CustomSwitchHeight reuses
     * LicenseLeadingSmallWidth.
     */
    val AutoPaySwitchHeight = CustomSwitchHeight + AutoPaySwitchVerticalPadding * 2

    val QuickItemsHeight = 88.dp


    val BorderRadiusVeryLow = 6.dp

    val BorderRadiusLow = 8.dp

    /**
     * This shares 12.dp with LicenseSelectorPadding and LicenseBorderRadiusLarge, so changing
     * LicenseBorderRadiusLarge changes this radius too.
     */
    val BorderRadiusMedium = LicenseSelectorPadding

    val BorderRadiusHigh = 16.dp

    val BorderRadiusInfinite = 1000.dp

    val ButtonDefaultHeight = 52.dp

}

package ir.dorbenor.core.presentation

/**
 * Shared dimensions used by the UI components.
 */
object UiConstant {


    val LicenseComponentLargeWidth = 325f
    val LicenseComponentLargeHeight = 64f

    val LicenseComponentMediumWidth = 270f
    val LicenseComponentMediumHeight = 56f

    val LicenseComponentSmallWidth = 210f
    val LicenseComponentSmallHeight = 48f

    val LicenseLeadingLargeWidth = 36f
    val LicenseLeadingLargeHeight = LicenseComponentMediumHeight

    val LicenseLeadingMediumWidth = 32f
    val LicenseLeadingMediumHeight = LicenseComponentSmallHeight

    val LicenseLeadingSmallWidth = LicenseLeadingMediumWidth
    val LicenseLeadingSmallHeight = 40f

    val LicenseBorderRadiusLarge = 12f
    val LicenseBorderRadiusMedium = 10f
    val LicenseBorderRadiusSmall = LicenseBorderRadiusMedium

    val LicenseSelectorPadding = LicenseBorderRadiusLarge
    val LicenseSelectorHeight = LicenseLeadingLargeHeight + LicenseSelectorPadding *2 + 16

    val NoLicenseModeHeaderHeightExpanded = 278f
    val NoLicenseModeHeaderHeightCollapsed = 190f
    val NoLicenseModeCardHeightExpanded = 140f
    val NoLicenseModeCardHeightCollapsed = 90f

    val CustomSwitchHeight = LicenseLeadingSmallWidth
    val AutoPaySwitchVerticalPadding = 4f
    val AutoPaySwitchHeight = CustomSwitchHeight + AutoPaySwitchVerticalPadding * 2

    val QuickItemsHeight = 88f


    val BorderRadiusVeryLow = 6f

    val BorderRadiusLow = 8f

    val BorderRadiusMedium = LicenseSelectorPadding

    val BorderRadiusHigh = 16f

    val BorderRadiusInfinite = 1000f

    val ButtonDefaultHeight = 52f

}

package ir.dorbenor.policePenalty.presentation.screen

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleIcon
import ir.dorbenor.core.theme.LocalColors

// The form's text-field slots that ComposableSingletons calls (missing from the first commit): a placeholder text
// as DiscountBottomSheet's TextInputPlaceHolder, and a leading icon.
@Composable
fun TextInputPlaceHolderText(text: String) {
    RTLText(text, color = LocalColors.current.iGrey)
}

@Composable
fun TextInputLeadingIcon(@DrawableRes resourceId: Int) {
    SimpleIcon(resourceId, iconTint = LocalColors.current.iGrey)
}

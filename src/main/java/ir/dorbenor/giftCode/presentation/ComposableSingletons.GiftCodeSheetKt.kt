/*
 * Holds two reusable composable lambdas as fields of one object: a right-to-left prompt styled
 * from the current theme, and a rounded savings icon. Theme values are read when each lambda runs,
 * inside a composition.
 */
package ir.dorbenor.giftCode.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.runtime.Composable

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
object `ComposableSingletons$GiftCodeSheetKt` {
    @JvmField
    var enterGiftCodeText: @Composable () -> Unit = {
                RTLText(
                    text = "کد هدیه را وارد کنید.",
                    style = LocalTypography.current.contentSmall.copy(
                        color = LocalColors.current.iGreyLight,
                    ),
                )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    @JvmField
    var savingsIcon: @Composable () -> Unit = {
                Icon(
                    imageVector = Icons.Rounded.Savings,
                    contentDescription = null,
                )
    }
}

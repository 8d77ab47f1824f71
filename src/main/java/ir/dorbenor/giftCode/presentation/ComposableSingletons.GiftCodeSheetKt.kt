package ir.dorbenor.giftCode.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Suppress("ObjectPropertyName", "UNCHECKED_CAST")
object `ComposableSingletons$GiftCodeSheetKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -985532399,
        tracked = false,
        block = { it: Composer, it_changed: Int ->
            // Skip only when the change flags report nothing new and the composer allows skipping
            if ((it_changed and 0b1011) != 0b0010 || !it.skipping) {
                RTLText(
                    text = "کد هدیه را وارد کنید.",
                    style = LocalTypography.current.contentSmall.copy(
                        color = LocalColors.current.iGreyLight,
                    ),
                )
            } else {
                it.skipToGroupEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -985531946,
        tracked = false,
        block = { it: Composer, it_changed: Int ->
            if ((it_changed and 0b1011) != 0b0010 || !it.skipping) {
                Icon(
                    imageVector = Icons.Rounded.Savings,
                    contentDescription = null,
                )
            } else {
                it.skipToGroupEnd()
            }
        },
    ) as Function2<Composer, Int, Unit>
}

package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// Label of the optional VIN code field
internal val vinCodeLabel: @Composable () -> Unit = {
    RTLText(
        text = "\u06a9\u062f VIN \u062e\u0648\u062f\u0631\u0648 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
        color = LocalColors.current.iBlueDark,
        style = LocalTypography.current.contentSmall,
    )
}

// Grey-tinted icon of the VIN code field
internal val vinCodeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_vin_code),
        contentDescription = null,
        modifier = Modifier.requiredSize(24.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalColors.current.iGrey, BlendMode.SrcIn),
    )
}

// Label of the owner's national number field
internal val nationalNumberLabel: @Composable () -> Unit = {
    RTLText(
        text = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648",
        color = LocalColors.current.iBlueDark,
        style = LocalTypography.current.contentSmall,
    )
}

// Grey-tinted icon of the national number field
internal val nationalNumberIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_national_number),
        contentDescription = null,
        modifier = Modifier.requiredSize(24.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalColors.current.iGrey, BlendMode.SrcIn),
    )
}

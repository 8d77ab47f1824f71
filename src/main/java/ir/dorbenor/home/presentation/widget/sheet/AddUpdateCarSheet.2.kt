package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
private fun fullNameLabel() = RTLText(
    text = "عنوان خودرو، مثل: ماشین مریم",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

@Composable
private fun vinLabel() = RTLText(
    text = "کد VIN خودرو",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

@Composable
private fun plakeLabel() = RTLText(
    text = "شماره ملی مالک خودرو",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

// Space after the last list item
@Composable
private fun LazyItemScope.bottomSpacer() = Spacer(Modifier.height(100.dp))

package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

@Composable
private fun LazyItemScope.headerLabel() {
    Spacer(Modifier.height(24.dp))
    RTLText(
        text = "پلاک خود را انتخاب کنید",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        style = LocalTypography.current.licenseCharacter.copy(
            textAlign = TextAlign.Right,
        )
    )
    Spacer(Modifier.height(16.dp))
}

@Composable
private fun addIcon() = Image(
    painter = painterResource(R.drawable.ic_plus_green), contentDescription = "add icon",
    modifier = Modifier.requiredSize(16.dp)
)

@Composable
private fun LazyItemScope.listSpacer() = Spacer(Modifier.height(16.dp))

package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate

@Composable
fun BoxScope.VinHelperImageSheet(isVisible: Boolean, onOutsidePressed: () -> Unit) {
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(id = R.drawable.vin_helper),
            contentDescription = "Documents Hint",
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clip(MaterialTheme.shapes.medium)
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}

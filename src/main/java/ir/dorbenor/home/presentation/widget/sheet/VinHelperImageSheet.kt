/*
 * Shows a bottom sheet with a bundled VIN helper image, built on the shared BottomSheetTemplate.
 * The sheet holds no state of its own: the caller decides when it is shown and is told when the
 * user taps outside it.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.theme.LocalDimensions
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate

@Composable
private fun vinHelperImageItem() = Column(
    verticalArrangement = Arrangement.SpaceEvenly,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    val imageModifier = Modifier.fillMaxWidth()
        .padding(
            horizontal = LocalDimensions.current.paddingLarge,
            vertical = LocalDimensions.current.paddingSmall
        )
    val gitImageModifier = Modifier.fillMaxWidth()

    NetworkImage(
        url = "https://images.example/img/app_imgs/new-vin.png",
        modifier = imageModifier,
        imageModifier = gitImageModifier
    )
    NetworkImage(
        url = "https://images.example/img/app_imgs/old-vin.png",
        modifier = imageModifier,
        imageModifier = gitImageModifier
    )
}

/**
 * Declared on BoxScope, so callers must invoke it from inside a Box's content.
 */
@Composable
fun BoxScope.VinHelperImageSheet(isVisible: Boolean, onOutsidePressed: () -> Unit) {
    // Visibility comes only from isVisible, and outside taps are only reported through
    // onOutsidePressed, so any dismissal depends on how the caller handles that callback.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed,
    ) {
        // Gives 12dp of space above the image, matched by the spacer below it.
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

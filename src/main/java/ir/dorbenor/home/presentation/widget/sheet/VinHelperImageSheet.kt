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

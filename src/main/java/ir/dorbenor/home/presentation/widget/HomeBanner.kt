/*
 * Shows one clickable banner image with a scale effect on touch and reports the tapped banner to
 * the caller. The image loads from the banner's URL, fills the width, and has rounded corners.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerItem
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalDimensions

/**
 * Home banner.
 *
 * @param banner Target banner.
 * @param onBannerClicked When banner item clicked.
 */
@Composable
fun HomeBanner(banner: CarMainMenuBannerItem, onBannerClicked: (CarMainMenuBannerItem) -> Unit) {

    // The padding sits on the touch wrapper, so the gap around the banner is not part of the
    // image. The click returns the same banner object, so a list of banners can share one handler.
    TouchableScale(
        onClick = {
            onBannerClicked(banner)
        },
        modifier = Modifier
            .padding(
                horizontal = LocalDimensions.current.paddingExtraSmall,
                vertical = LocalDimensions.current.paddingSmall,
            ),
    ) {
        // The loading slot gets a zero required size and an empty builder, so nothing takes up
        // space or is drawn while the image loads. The clip comes after fillMaxSize, so the
        // rounded corners apply to the full image area.
        NetworkImage(
            url = banner.imageUrl,
            contentScale = ContentScale.FillWidth,
            loadingModifier = Modifier.requiredSize(0.dp),
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(UiConstant.BorderRadiusMedium)),
            loadingBuilder = {},

        )
    }
}

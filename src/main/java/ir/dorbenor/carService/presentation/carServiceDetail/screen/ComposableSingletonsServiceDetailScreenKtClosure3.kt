/*
 * Builds one lazy-list item: a full-width Surface that is 56 dp tall after a 16 dp top gap, with
 * 12 dp rounded corners and a 1 dp iGreyLight border. Its content is the horizontal row defined in
 * ComposableSingletonsServiceDetailScreenKtClosure.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors

/**
 * Padding comes before requiredHeight, so the item needs 72 dp of height, which is 16 dp of gap
 * plus the 56 dp box. Clipping to the border's shape keeps the Surface content inside the rounded
 * outline.
 */
val ComposableSingletonsServiceDetailScreenKtClosure3: @Composable (LazyItemScope) -> Unit = { scope ->
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).requiredHeight(56.dp)
                .clip(RoundedCornerShape(12.dp)).border(
                    1.dp,
                    LocalColors.current.iGreyLight,
                    RoundedCornerShape(12.dp),
                ),
            content = ComposableSingletonsServiceDetailScreenKtClosure,
        )
}

package ir.dorbenor.core.presentation.widget

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

// Stand-in: called by the sign-up and sign-in screens but not held by the first commit. A tinted drawable icon.
@Composable
fun SimpleIcon(
    @DrawableRes resourceId: Int,
    modifier: Modifier = Modifier,
    iconTint: Color = LocalContentColor.current,
) {
    Icon(painter = painterResource(id = resourceId), contentDescription = null, modifier = modifier, tint = iconTint)
}

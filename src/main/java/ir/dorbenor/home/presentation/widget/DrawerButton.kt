// Stand-in: DrawerButton is missing from the first commit. DrawerContent calls it with a drawer item and the
// press handler, or with nulls while the items load. Written from DrawerData's fields, the core Badge and the
// orphan DrawerCaption (description and its green extension).
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.Badge
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.NetworkImage
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.domain.entity.DrawerData
import kotlinx.coroutines.launch

/**
 * Draws one drawer row, or a centred loading indicator in its place while drawerData is null. A
 * press hands the item to onPressed inside a coroutine.
 */
@Composable
fun DrawerButton(
    drawerData: DrawerData?,
    onPressed: (suspend (DrawerData) -> Unit)?,
) {
    // Returning early keeps rememberCoroutineScope and the row out of composition until an item
    // exists.
    if (drawerData == null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            CustomLoading()
        }
        return
    }
    // The scope is tied to this composition, so a press that is still running is cancelled when
    // the row leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // clickable comes before padding, so the whole padded area reacts to a press; a null onPressed
    // makes a press do nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { coroutineScope.launch { onPressed?.invoke(drawerData) } }
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image and its loading and error views all use the same 24dp size, so the row
            // keeps its height whichever one shows.
            NetworkImage(
                url = drawerData.icon.url,
                modifier = Modifier.requiredSize(24.dp),
                loadingModifier = Modifier.requiredSize(24.dp),
                errorIconModifier = Modifier.requiredSize(24.dp)
            )
            Spacer(Modifier.requiredWidth(8.dp))
            RTLText(
                text = drawerData.title,
                style = LocalTypography.current.content
            )
            // A badge appears only when hasBadge is true; it carries badgeText when that is
            // non-null and is drawn without text otherwise.
            if (drawerData.hasBadge) {
                Spacer(Modifier.requiredWidth(8.dp))
                drawerData.badgeText?.let { Badge(text = it) } ?: Badge()
            }
        }
        // The caption line is added under the row only when description is non-null, with
        // descriptionExtension as its trailing part.
        drawerData.description?.let {
            DrawerCaption(caption = it, captionTrailing = drawerData.descriptionExtension)
        }
    }
}

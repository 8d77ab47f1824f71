/*
 * Renders a bottom sheet of service types as checkable rows, each given as a pair of a label and a
 * checked flag. ServiceTypesSheet puts a LazyColumn of ServiceTypeItem rows inside
 * BottomSheetTemplate and passes each pair, with the caller's callback, down to its row. The sheet
 * keeps no selection state, so a toggle only shows once the caller passes in an updated list.
 * Outside presses and both footer buttons call the same onOutsidePressed.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.checkbox.SimpleCheckBox

@Composable
fun ServiceTypeItem(itemInfo: Pair<String, Boolean>, onItemClicked: (Pair<String, Boolean>) -> Unit){
    // Under Rtl, Arrangement.Start puts the checkbox at the right edge. The 48 dp height is set
    // before the padding, so the row's content gets 40 dp.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The composed factory gets the same callback and pair as the checkbox, so the row and the
        // checkbox report the same item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .composed(factory = ServiceTypesSheetServiceTypeItemInvokeInlinedNoRippleClickableClosure1x1(onItemClicked, itemInfo)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            SimpleCheckBox(
                modifier = Modifier.padding(end = 12.dp),
                isEnable = true,
                text = itemInfo.first,
                isChecked = itemInfo.second,
                onPressed = ServiceTypesSheetServiceTypeItemClosure1x2x1x1(onItemClicked, itemInfo),
            )
        }
    }
}

@Composable
fun ServiceTypeSheetHeader(
    title: String,
    onCloseClicked: () -> Unit,
){
    // Under Rtl the title sits at the right and the close icon follows to its left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ){
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title)
                IconButton(onClick = onCloseClicked) {
                    // With a null contentDescription, the close icon has no accessibility label.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Extends BoxScope, so it can only be called inside a Box.
 */
@Composable
fun BoxScope.ServiceTypesSheet(
    services: List<Pair<String, Boolean>>,
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    onServiceTypeClicked: (Pair<String, Boolean>) -> Unit
){
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = { onOutsidePressed() },
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter,
        ){
            // The padding comes after requiredHeight, so it is taken out of the 400 dp. That
            // leaves 344 dp for the items and a free 56 dp strip at the bottom for the button row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(400.dp)
                    .padding(bottom = 56.dp)
            ) {
                // Each pair is rendered as it comes in. Unchanged pairs keep their rows, and
                // clicks hand back the old pair for the caller to flip.
                items(services) { itemInfo ->
                    ServiceTypeItem(itemInfo, onServiceTypeClicked)
                }
            }
            // The Box aligns this row to the bottom, over the list's padded strip. Both buttons
            // have weight 1f, so each takes half the width.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // This button has the same effect as the one beside it and as an outside press: it
                // only calls onOutsidePressed.
                CustomFillButton(
                    modifier = Modifier.weight(1f),
                    onClick = {onOutsidePressed()},
                    text = "تایید"
                )
                CustomTextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {onOutsidePressed()},
                    text = "بستن",
                )
            }
        }
    }
}

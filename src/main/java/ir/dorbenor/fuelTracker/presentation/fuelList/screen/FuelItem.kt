/*
 * Draws one fuel record as a swipeable row: a foreground card slides sideways over a fixed
 * background that holds delete and edit buttons. FuelItem stacks FuelItemBackground under a Row
 * that wraps FuelItemForeground, and shifts that Row by an animated offset. The offset is driven
 * by the caller's isItemExpanded flag, so expansion state is owned outside this code. Horizontal
 * drags are passed to FuelItemFuelItemClosure1x1x1x1 together with the expand and collapse
 * callbacks and the model. The background fades its colour on the same flag, and the foreground
 * lays out its content right-to-left.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import android.annotation.SuppressLint
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import kotlin.Pair

/**
 * The foreground offset is 132.dp while expanded and 0.dp while collapsed, animated with a 500 ms
 * tween; null callbacks leave swipes and button taps without effect.
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun FuelItem(
    currentFuelModel: FuelModel,
    onEditButtonPressed: ((FuelModel) -> Unit)? = null,
    onDeleteButtonPressed: ((FuelModel) -> Unit)? = null,
    isItemExpanded: Boolean = false,
    onItemExpand: ((Int) -> Unit)? = null,
    onItemCollapse: ((Int) -> Unit)? = null,
    currencyFormat: Pair<String?, String?> = Pair(null, null)
) {
    // Starts at the current expansion and targets the opposite one
    val transitionState = remember {
        // remember has no keys, so this state object is built once for the composable's lifetime
        // and is not rebuilt when isItemExpanded later changes.
        MutableTransitionState(isItemExpanded).apply {
            targetState = !isItemExpanded
        }
    }

    val transition = updateTransition(targetState = transitionState, label = "transitionFuel")
    // The lambda ignores the state it is given and reads isItemExpanded directly, which is why the
    // unused-target-state lint is suppressed; e.g. expanded gives 132.dp, collapsed gives 0.dp.
    val offset by transition.animateDp(
        label = "offset Transition",
        transitionSpec = {
            tween(500)
        },
        targetValueByState = { if (isItemExpanded) 132.dp else 0.dp }
    )


    // Box paints children in order, so the background is drawn first and the sliding Row covers it
    // except where the Row has been shifted aside.
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        FuelItemBackground(
            currentFuelModel = currentFuelModel,
            isItemExpanded = isItemExpanded,
            onEditButtonPressed = onEditButtonPressed,
            onDeleteButtonPressed = onDeleteButtonPressed
        )

        // The offset is applied after the 20.dp padding, so the whole padded row moves.
        // Modifier.offset follows the layout direction inherited from the caller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .offset(x = offset)
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the gesture handler is not restarted on
                    // recomposition and keeps the callbacks and model from its first composition.
                    detectHorizontalDragGestures(
                        onHorizontalDrag = FuelItemFuelItemClosure1x1x1x1(
                            onItemExpand,
                            onItemCollapse,
                            currentFuelModel
                        )
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            FuelItemForeground(
                currentFuelModel = currentFuelModel,
                isItemExpanded = isItemExpanded,
                onItemExpand = onItemExpand,
                onItemCollapse = onItemCollapse,
                currencyFormat = currencyFormat
            )
        }
    }
}

/**
 * Always draws both buttons; isItemExpanded only picks the background colour, and revealing the
 * buttons depends on the foreground sliding away.
 */
@SuppressLint("UnusedTransitionTargetStateParameter")
@Composable
fun FuelItemBackground(
    currentFuelModel: FuelModel,
    isItemExpanded: Boolean,
    onEditButtonPressed: ((FuelModel) -> Unit)?,
    onDeleteButtonPressed: ((FuelModel) -> Unit)?
) {
    // Starts at the current expansion and targets the opposite one
    val transitionState = remember {
        MutableTransitionState(isItemExpanded).apply {
            targetState = !isItemExpanded
        }
    }

    val transition = updateTransition(transitionState, "cardTransition")
    // Same pattern as the offset: iGreyLightest when expanded, iWhite when collapsed, over 500 ms.
    val bgColor by transition.animateColor(
        label = "animateColor",
        transitionSpec = {
            tween(500)
        },
        targetValueByState = {
            if (isItemExpanded) LocalColors.current.iGreyLightest else LocalColors.current.iWhite
        }
    )

    // Padding comes before background, so the coloured area is 200 − 2×10 = 180.dp tall, inside
    // the foreground card's 200 − 2×8 = 184.dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(200.dp)
            .padding(vertical = 10.dp)
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Buttons span 20 + 48 + 12 + 48 = 128.dp from the start edge, which fits under the
        // foreground once it is shifted by 132.dp plus its own 20.dp padding.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Clipping before clickable keeps the touch ripple inside the rounded 12.dp shape;
            // with a null callback the tap invokes nothing.
            Box(
                modifier = Modifier
                    .requiredSize(48.dp)
                    .clip(shape = RoundedCornerShape(12.dp))
                    .background(LocalColors.current.iWhite)
                    .clickable { onDeleteButtonPressed?.invoke(currentFuelModel) }
            ) {
                // SrcIn tinting replaces the icon's own colours with the error colour while
                // keeping its alpha.
                Image(
                    painter = painterResource(id = R.drawable.ic_trash_green),
                    contentDescription = "delete icon",
                    colorFilter = ColorFilter.tint(
                        LocalColors.current.iErrorColor,
                        blendMode = BlendMode.SrcIn
                    ),
                    modifier = Modifier
                        .requiredSize(16.dp)
                        .align(Alignment.Center)
                )
            }
            Spacer(modifier = Modifier.requiredSize(12.dp))
            Box(
                modifier = Modifier
                    .requiredSize(48.dp)
                    .clip(shape = RoundedCornerShape(12.dp))
                    .background(LocalColors.current.iWhite)
                    .clickable { onEditButtonPressed?.invoke(currentFuelModel) }
            ) {
                // Unlike the delete icon, this one has no colour filter and keeps its drawable
                // colours.
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_car),
                    contentDescription = "edit icon",
                    modifier = Modifier
                        .requiredSize(16.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * The card's 8.dp vertical padding sits inside its fixed 200.dp height.
 */
@Composable
fun FuelItemForeground(
    currentFuelModel: FuelModel,
    isItemExpanded: Boolean,
    onItemExpand: ((Int) -> Unit)?,
    onItemCollapse: ((Int) -> Unit)?,
    currencyFormat: Pair<String?, String?> = Pair(null, null)
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, LocalColors.current.iGreySmooth),
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(vertical = 8.dp)
    ) {

        // Content is forced right-to-left whatever the surrounding direction is. Null currency
        // parts become empty strings and null callbacks become no-op lambdas, so the closure only
        // receives non-null values.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = FuelItemFuelItemForegroundClosure1x1(
                isItemExpanded,
                currentFuelModel,
                Pair(currencyFormat.first ?: "", currencyFormat.second ?: ""),
                onItemExpand ?: {},
                onItemCollapse ?: {}
            )
        )
    }
}

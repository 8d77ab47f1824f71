/*
 * Renders one car entry of a selection sheet as a swipeable card: a foreground card with a radio
 * button, license plate, brand-model text and title, laid over a background strip that holds
 * delete and edit buttons. CarSelectItem works out whether the car has extra info and draws
 * CarSelectItemBackground first, then CarSelectItemForeground on top of it in a shared Box. When
 * isItemExpanded is true, it slides the foreground by an animated offset to uncover the buttons.
 * The card keeps no expansion flag of its own: it renders isItemExpanded as given, and passes
 * onItemExpand and onItemCollapse on to the drag handler and the more/close icons.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.R
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.CustomRadioButton
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Entry point for one row. With the defaults, CRUD icons are shown, but null edit/delete callbacks
 * turn those buttons into no-ops, and the item starts collapsed.
 */
@Composable
fun CarSelectItem(
    item: Car,
    isItemSelected: Boolean,
    onCarChose: (Car) -> Unit,
    isCrudEnabled: Boolean = true,
    onEditButtonPressed: ((Car) -> Unit)? = null,
    onDeleteButtonPressed: ((Car) -> Unit)? = null,
    isItemExpanded: Boolean = false,
    onItemExpand: ((Int) -> Unit)? = null,
    onItemCollapse: ((Int) -> Unit)? = null
) {
    // True when brand, model or title is non-empty. It is computed once here and passed to both
    // layers, so the background and the foreground pick the same height (140dp with info, 80dp
    // without). This keeps the revealed strip exactly behind the card.
    val itemHasInfo =
        item.vehicleModel.isNullOrEmpty().not() || item.vehicleBrand.isNullOrEmpty()
            .not() || item.title.isNullOrEmpty().not()
    // The remembered state starts at the incoming isItemExpanded and targets its opposite, so the
    // transition runs from the first composition; remember keeps this same state object across
    // recompositions.
    val currentState = remember {
        MutableTransitionState(initialState = isItemExpanded).apply {
            targetState = !isItemExpanded
        }
    }
    val transition = updateTransition(currentState, label = "cardTransition")
    // Animated horizontal shift of the foreground card, tweened over 500 ms.
    val offset by transition.animateDp(
        transitionSpec = {
            tween(500)
        },
        label = "cardOffsetTransition"
    ) {
        // The target is read from isItemExpanded directly, not from the lambda's state argument.
        // Example: the background row starts after 20dp padding and holds 48dp + 12dp + 48dp of
        // buttons, ending at 128dp, so a 132dp shift moves the card past both buttons.
        when (isItemExpanded) {
            true -> 132.dp
            false -> 0.dp
        }
    }

    // Box stacks its children in order, so the background is drawn underneath and stays hidden
    // while the offset is 0dp.
    Box() {
        CarSelectItemBackground(
            item,
            isItemExpanded,
            itemHasInfo,
            onEditButtonPressed,
            onDeleteButtonPressed
        )
        // The same 20dp horizontal padding as the background row, so both layers line up before
        // any offset is applied.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .offset(x = offset)
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so this detector is started once and is not
                    // restarted on recomposition. Every horizontal drag step goes to a handler
                    // built from onItemExpand, onItemCollapse and the item.
                    detectHorizontalDragGestures(
                        onHorizontalDrag = CarSelectionSheetItemCarSelectItemClosure1x1x1(onItemExpand, onItemCollapse, item)
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio, license and texts; selection and the more/close icons are handled inside.
            CarSelectItemForeground(
                item,
                isItemSelected,
                itemHasInfo,
                onCarChose,
                isCrudEnabled,
                isItemExpanded,
                onItemExpand,
                onItemCollapse
            )
        }
    }
}

/**
 * The strip uncovered when the card slides. Its height follows itemHasInfo, the same rule the
 * foreground uses.
 */
@Composable
fun CarSelectItemBackground(
    item: Car,
    isItemExpanded: Boolean,
    itemHasInfo: Boolean,
    onEditButtonPressed: ((Car) -> Unit)?,
    onDeleteButtonPressed: ((Car) -> Unit)?,
) {
    // Same setup as in CarSelectItem: a remembered state that starts at isItemExpanded and targets
    // the opposite value, so the colour animation starts on first composition.
    val currentState = remember {
        MutableTransitionState(initialState = isItemExpanded).apply {
            targetState = !isItemExpanded
        }
    }
    val transition = updateTransition(currentState, label = "cardTransition")
    // Background colour, tweened over 500 ms between two theme colours.
    val color by transition.animateColor(
        transitionSpec = {
            tween(500)
        },
        label = "animateColor"
    ) {
        // Expanded gives the light grey theme colour behind the buttons; collapsed gives white,
        // which matches the card's own white rows.
        when (isItemExpanded) {
            true -> LocalColors.current.iGreyLightest
            false -> LocalColors.current.iWhite
        }
    }
    // requiredHeight overrides incoming constraints, so the strip keeps 140dp or 80dp even if the
    // parent offers less.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(if (itemHasInfo) 140.dp else 80.dp)
            .background(color)
    ) {
        // Anchored to the start edge, so the buttons sit where the foreground moves away from when
        // offset.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Delete button, a 48dp rounded white tile. A null onDeleteButtonPressed makes the
            // click do nothing because of the safe call.
            Box(Modifier
                .requiredSize(48.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(LocalColors.current.iWhite)
                .clickable { onDeleteButtonPressed?.invoke(item) }) {
                // The trash drawable is tinted with the theme error colour using SrcIn, which
                // keeps the icon's shape and replaces its colour.
                Image(
                    painter = painterResource(id = R.drawable.ic_trash_green),
                    contentDescription = "delete icon",
                    modifier = Modifier
                        .requiredSize(16.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(
                        LocalColors.current.iErrorColor,
                        BlendMode.SrcIn
                    )
                )
            }
            // The 12dp gap between the two buttons, part of the 128dp the 132dp offset has to
            // clear.
            Spacer(modifier = Modifier.requiredSize(12.dp))
            // Edit button, built like the delete tile. A null onEditButtonPressed makes its click
            // a no-op.
            Box(Modifier
                .requiredSize(48.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(LocalColors.current.iWhite)
                .clickable { onEditButtonPressed?.invoke(item) }) {
                // No colorFilter here, so the edit drawable keeps its own colours.
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_car),
                    contentDescription = "edit icon",
                    modifier = Modifier
                        .requiredSize(16.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * The visible card. isCrudEnabled decides whether the more/close icon appears at all, and
 * isItemExpanded decides which of the two is shown.
 */
@Composable
fun CarSelectItemForeground(
    item: Car,
    isItemSelected: Boolean,
    itemHasInfo: Boolean,
    onCarChose: (Car) -> Unit,
    isCrudEnabled: Boolean = true,
    isItemExpanded: Boolean,
    onItemExpand: ((Int) -> Unit)?,
    onItemCollapse: ((Int) -> Unit)?
) {
    val shape = RoundedCornerShape(12.dp)
    // A dark green border marks the selected car; unselected cars get the light grey border.
    val borderColor =
        if (isItemSelected) LocalColors.current.iGreenDark else LocalColors.current.iGreyLightest
    // Joins brand and model with a dash only when both are non-empty. Brand "A", model "B" gives
    // "A-B"; brand "A", model null gives "A"; brand null, model "B" gives "B"; both empty gives ""
    // and so null.
    val infoText = run {
        val temp = (item.vehicleBrand ?: "").plus(
            if (item.vehicleBrand.isNullOrEmpty()) ""
            else if (item.vehicleModel.isNullOrEmpty()) ""
            else "-"
        ).plus(item.vehicleModel ?: "")
        // null, not "", is used so the later null check can skip the brand-model text entirely.
        if (temp.isEmpty()) null else temp
    }
    // title is null for a missing or empty title and drives whether the info row appears.
    // titleText always has a value, using a fixed fallback label when there is no title.
    val title = if (item.title.isNullOrEmpty()) null else item.title
    // The fallback label is shown in the divider colour, set further down, to set it apart from
    // real titles.
    val titleText = if (item.title.isNullOrEmpty()) "بدون عنوان" else item.title

    // START card's main content ---------------------------------------------------------------------------------------------------------------------------------------
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(if (itemHasInfo) 140.dp else 80.dp)
            .clip(shape = shape)
            .border(width = 1.dp, color = borderColor, shape = shape)
    ) {
        // A tap anywhere on the card content selects the car.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            // click without ripple
            modifier = Modifier.composed {
                // Wrapped in composed so the MutableInteractionSource can be remembered inside the
                // modifier. Passing null as the indication shows no press feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The same callback the radio button fires, so tapping the card and tapping
                    // the radio give the same result.
                    onCarChose(item)
                }
            }
        ) {
            // START main row ----------------------------------------------------------------------------------------------------------------------------------------
            Row(
                modifier = Modifier
                    .background(LocalColors.current.iWhite)
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // START more/close button ---------------------------------------------------------------------------------------------------------------------------
                if (isCrudEnabled) {
                    // The more icon shows while collapsed and the close icon while expanded. They
                    // swap with AnimatedVisibility's default enter and exit animations.
                    AnimatedVisibility(visible = !isItemExpanded) {
                        // The click modifier comes from a factory given onItemExpand and the item.
                        Image(
                            painter = painterResource(id = R.drawable.ic_more),
                            contentDescription = "More Icon",
                            modifier = Modifier
                                .requiredSize(24.dp)
                                .composed(factory = CarSelectionSheetItemCarSelectItemForegroundInvokeInlinedNoRippleClickableClosure1x2x1x1x1(onItemExpand, item)),
                        )
                    }
                    // The opposite of the more icon, so exactly one of the two is visible once the
                    // animations settle.
                    AnimatedVisibility(visible = isItemExpanded) {
                        // The click modifier comes from a factory given onItemCollapse and the
                        // item.
                        Image(
                            painter = painterResource(id = R.drawable.ic_close_grey),
                            contentDescription = "close Icon",
                            modifier = Modifier
                                .requiredSize(24.dp)
                                .composed(factory = CarSelectionSheetItemCarSelectItemForegroundInvokeInlinedNoRippleClickableClosure1x2x1x2x1(onItemCollapse, item)),
                        )
                    }
                } else {
                    // 24dp matches the icon size, so the license and radio keep their positions
                    // when CRUD is disabled.
                    Spacer(modifier = Modifier.width(24.dp))
                }
                // END more/close button ---------------------------------------------------------------------------------------------------------------------------
                Spacer(modifier = Modifier.weight(1f))
                // START license ---------------------------------------------------------------------------------------------------------------------------------------
                LicenseComponent(
                    license = item.license,
                    size = LicenseSize.Small,
                    style = LicenseStyle.Minimal,
                )
                // A fixed 12dp gap between the license plate and the radio button; the weighted
                // spacer before them pushes both to the end of the row.
                Spacer(modifier = Modifier.requiredSize(12.dp))
                // END license ---------------------------------------------------------------------------------------------------------------------------------------
                // START radio button ---------------------------------------------------------------------------------------------------------------------------------
                CustomRadioButton(
                    isEnabled = isItemSelected,

                    size = 24.dp,
                    padding = 0.dp
                ) {
                    // The radio click reports selection the same way as a tap on the card.
                    onCarChose(item)
                }
                // END radio button ---------------------------------------------------------------------------------------------------------------------------------------
            }
            // END main row ----------------------------------------------------------------------------------------------------------------------------------------
            if (infoText.isNullOrEmpty().not() || title.isNullOrEmpty().not()) {
                // The divider is inset 4dp on each side, separating the main row from the info
                // row.
                Divider(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = LocalColors.current.iGreyLightest,
                )
                // START brand-model-title row ----------------------------------------------------------------------------------------------------------------------------------------
                Row(
                    modifier = Modifier
                        .background(LocalColors.current.iWhite)
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no brand or model, only the title, or its fallback, is shown at the end
                    // of the row.
                    if (infoText != null) {
                        // START brand-model text -----------------------------------------------------------------------------------------------------------
                        RTLText(
                            text = infoText,
                            lineHeight = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalTypography.current.contentSmall,
                        )
                        // END brand-model text -----------------------------------------------------------------------------------------------------------
                    }
                    // The fixed 20dp keeps a minimum gap between the two texts even when the
                    // weighted spacer has no room left.
                    Spacer(modifier = Modifier.width(20.dp))
                    // Takes up the remaining width, pushing the title to the end of the row; both
                    // texts are cut to one line with an ellipsis.
                    Spacer(modifier = Modifier.weight(1f))
                    // START title text -----------------------------------------------------------------------------------------------------------
                    RTLText(
                        text = titleText,
                        color = if (item.title.isNullOrEmpty()) LocalColors.current.iDividerColor else LocalColors.current.iGreyDark,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.contentSmallBold,
                    )
                    // END title text -----------------------------------------------------------------------------------------------------------
                }
                // END brand-model-title row ----------------------------------------------------------------------------------------------------------------------------------------
            }
        }
    }
    // END card's main content ---------------------------------------------------------------------------------------------------------------------------------------
}

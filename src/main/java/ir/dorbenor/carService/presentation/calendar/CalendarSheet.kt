/*
 * Draws a right-to-left calendar bottom sheet in Jetpack Compose. CalendarSheet forces RTL layout
 * and collects the view model's calendar UI state. It then passes that state, a list of weekday
 * labels and a grid scroll state to CalendarSheetContent inside BottomSheetTemplate. The day
 * cells, the header with previous and next arrows, and the weekday title cells only draw
 * themselves and report clicks through callbacks. Any change to the selection or month is left to
 * the callers and the view model.
 */
package ir.dorbenor.carService.presentation.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.LocalLayoutDirection
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun CalendarDayItem(calendarDay: CalendarDay, onDayClicked: (CalendarDay) -> Unit) {
    // The first matching branch wins. A day that is both selected and today gets a grey circle,
    // and any other selected day gets green. An unselected today gets dark blue, and all remaining
    // days get no background.
    val backgroundModifier = when {
        calendarDay.isSelected && calendarDay.isToday -> Modifier
            .clip(CircleShape)
            .background(LocalColors.current.iGrey)

        calendarDay.isSelected && !calendarDay.isToday -> Modifier
            .clip(CircleShape)
            .background(LocalColors.current.iGreen)

        calendarDay.isToday -> Modifier
            .clip(CircleShape)
            .background(LocalColors.current.iBlueDark)

        calendarDay.isSelected -> Modifier
            .clip(CircleShape)
            .background(LocalColors.current.iGreen)

        else -> Modifier
    }

    // The clip and background from the chosen modifier wrap a fixed 40dp square, so coloured days
    // show as 40dp circles. Setting indication to null removes the ripple, and a click passes back
    // the same CalendarDay object.
    Box(
        modifier = backgroundModifier
            .requiredSize(40.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onDayClicked(calendarDay)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Today in the current month is white so it reads on the grey or dark blue circle.
        // Holidays are red, faded to 40% alpha when the day is outside the current month. Other
        // days outside the month are light grey, and everything else is dark grey. For example, a
        // holiday from the next month shown in trailing cells gets red at 0.4 alpha. Today outside
        // the current month falls through to the holiday or light grey rules.
        val textStyle = when {
            calendarDay.isCurrentMonth && calendarDay.isToday -> LocalTypography.current.content.copy(color = LocalColors.current.iWhite)
            calendarDay.isCurrentMonth && calendarDay.isHoliday -> LocalTypography.current.content.copy(color = Color.Red)
            !calendarDay.isCurrentMonth && calendarDay.isHoliday -> LocalTypography.current.content.copy(color = Color.Red.copy(alpha = 0.4f))
            !calendarDay.isCurrentMonth -> LocalTypography.current.content.copy(color = LocalColors.current.iGreyLight)
            else -> LocalTypography.current.content.copy(color = LocalColors.current.iGreyDark)
        }

        RTLText(
            text = calendarDay.day.toString(),
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}

@Composable
fun BoxScope.CalendarSheet(
    calendarViewModel: CalendarViewModel = hiltViewModel(),
    isVisible: Boolean = false,
    onOutSidePressed: () -> Unit,
    currentSelectedDate: CalendarDay? = null,
    onDateClicked: (CalendarDay) -> Unit
) {
    // This runs during composition, not in an effect, so it repeats on every recomposition while a
    // date is passed. A null date leaves the view model's selection as it was.
    currentSelectedDate?.let {
        calendarViewModel.setSelectedDay(it)
    }

    val calendarState by calendarViewModel.calendarUiState.collectAsState()

    // Seven header labels, one per column of the day grid.
    val daysTitle = listOf("ش", "ی", "د", "س", "چ", "پ", "ج")
    // The grid state is remembered at this level, so the scroll position survives recomposition of
    // the sheet content.
    val listState = rememberLazyGridState()
    // Everything inside the sheet is laid out right to left, whatever the device direction, so
    // rows fill from the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        BottomSheetTemplate(
            isVisible = isVisible,
            onOutsidePressed = { onOutSidePressed() },
            content = {
                CalendarSheetContent(
                    listState = listState,
                    daysTitle = daysTitle,
                    calendarContent = calendarState,
                    model = calendarViewModel,
                    onDateClicked = onDateClicked,
                    onOutSidePressed = onOutSidePressed
                )
            }
        )
    }

}

@Composable
fun CalendarTodayContent(
    calendarDay: CalendarDay,
    onPreviousClicked: (CalendarDay) -> Unit,
    onNextClicked: (CalendarDay) -> Unit
) {
    // In a right-to-left layout the first child is placed rightmost. The right-pointing arrow,
    // which reports a previous click, therefore sits on the right, and the left-pointing arrow,
    // which reports a next click, sits on the left.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = "right",
            modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onPreviousClicked(calendarDay)
            },
            tint = LocalColors.current.iBlack
        )
        // The title text is the day's formattedDate converted with toString.
        RTLText(
            text = calendarDay.formattedDate.toString(),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption.copy(color = LocalColors.current.iBlueDark)
        )
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "left",
            modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onNextClicked(calendarDay)
            },
            tint = LocalColors.current.iBlack
        )
    }
}

@Composable
fun CalendarWeekDayTitle(title: String) {
    // Header cells are 48dp, larger than the 40dp day cells, with the label centred inside.
    Box(modifier = Modifier.requiredSize(48.dp), contentAlignment = Alignment.TopStart) {
        RTLText(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption.copy(color = LocalColors.current.iBlueDark)
        )
    }
}

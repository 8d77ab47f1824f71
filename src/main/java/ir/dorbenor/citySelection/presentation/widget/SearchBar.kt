/*
 * Draws a 64dp top bar with two modes, picked by isSearchBarVisible: a collapsed bar with search
 * and info icons and a title, and an expanded bar with a close icon and a text field. Visibility
 * and search text both belong to the caller. Each click only reports a request through a callback,
 * so the mode switches only when the caller passes a new flag value. When the flag turns true, a
 * launched effect moves focus into the field. The keyboard's Done action then clears focus but
 * leaves the bar open.
 */
package ir.dorbenor.citySelection.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * The caller must store the values it gets from onSearchTextChanged and onSetSearchBarVisibility
 * and pass them back in; if it passes fixed values, the text field and the mode stay frozen.
 */
@Composable
fun SearchBar(
    searchText: String,
    onSetSearchBarVisibility: (Boolean) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    isSearchBarVisible: Boolean,
    onSetInfoDialogVisibility: (Boolean) -> Unit,
) {
    // Remembered so the same requester lasts across recompositions; the launched effect and the
    // text field's modifier must share this one instance.
    val focusRequester = remember { FocusRequester() }
    // Captured here because the keyboard action lambda runs outside composition, where the
    // composition local cannot be read.
    val focusManager = LocalFocusManager.current

    // Focus the text field as soon as the search bar is shown
    LaunchedEffect(isSearchBarVisible) {
        // The effect is keyed on the flag, so it restarts on each change but requests focus only
        // for true. It runs after the expanded branch is composed, and it relies on TextInput
        // applying the given modifier to its focusable field.
        if (isSearchBarVisible) focusRequester.requestFocus()
    }

    // Both branches build identical Row styling and differ only in their children, so any change
    // to the bar's size, shadow or background must be made in both.
    if (isSearchBarVisible) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(64.dp)
                    .shadow(elevation = 8.dp)
                    .background(color = LocalColors.current.iWhite)
                    .padding(horizontal = LocalDimensions.current.paddingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // indication = null turns off the press ripple; each icon remembers its own
            // interaction source at its own call site.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "search icon",
                modifier =
                    Modifier
                        .padding(horizontal = LocalDimensions.current.paddingExtraSmall)
                        .requiredSize(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSetSearchBarVisibility(false) },
                        ),
                colorFilter = ColorFilter.tint(color = LocalColors.current.iGreyDark),
            )

            // Fixed 16dp gap between the leading icon and the content that follows, kept the same
            // in both modes.
            Spacer(modifier = Modifier.requiredWidth(16.dp))

            // Every keystroke is passed straight to onSearchTextChanged with no filtering. Done
            // clears focus from the field without calling onSetSearchBarVisibility, so the search
            // bar stays open.
            TextInput(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier.focusRequester(focusRequester),
                placeholder = { RTLText(text = "جستجو") },
                keyboardOptions =
                    KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions =
                    KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                    ),
                singleLine = true,
                textColor = LocalColors.current.iGreyLight,
            )
        }
    } else {
        // Collapsed mode, shown whenever the caller reports the search bar as hidden.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(64.dp)
                    .shadow(elevation = 8.dp)
                    .background(color = LocalColors.current.iWhite)
                    .padding(horizontal = LocalDimensions.current.paddingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Opens search by asking the caller to set visibility to true; focus follows through
            // the launched effect once the caller passes the new flag.
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "search icon",
                modifier =
                    Modifier
                        .padding(LocalDimensions.current.paddingExtraSmall)
                        .requiredSize(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSetSearchBarVisibility(true) },
                        ),
                colorFilter = ColorFilter.tint(color = LocalColors.current.iGreyDark),
            )

            Spacer(modifier = Modifier.requiredWidth(16.dp))

            // Only reports a request to show the info dialog; this composable does not draw the
            // dialog.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "info icon",
                modifier =
                    Modifier
                        .padding(LocalDimensions.current.paddingExtraSmall)
                        .requiredSize(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSetInfoDialogVisibility(true) },
                        ),
                colorFilter = ColorFilter.tint(color = LocalColors.current.iGreyDark),
            )

            // Takes all leftover width, which pushes the title to the far end of the row; with
            // Arrangement.Start alone, the title would sit right next to the icons.
            Spacer(modifier = Modifier.weight(1f))

            // The title is shown only in collapsed mode; the expanded bar has no title.
            RTLText(
                text = "شهر خود را انتخاب کنید",
                color = LocalColors.current.iGreyDark,
                style = LocalTypography.current.contentSmall,
            )
        }
    }
}

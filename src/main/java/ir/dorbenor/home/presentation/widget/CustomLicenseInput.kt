/*
 * Renders an editable licence plate as one Compose composable. It draws a flag card, a numeric
 * first field, a tappable character slot, a numeric third field, a divider, and a numeric fourth
 * field under an image, with an error message below in the Error state. Values are hoisted: it
 * only shows the four strings passed in and sends every edit out through the callbacks, so the
 * caller must feed the new values back. Four FocusRequesters, created once, drive the focus.
 * Filling a field moves focus forward, backspace on an empty field moves it back, and focusing the
 * character slot reports list visibility. size picks every dimension and font, licenseState picks
 * the border colour, and style picks the flag strip colour.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.BasicTextInput
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * initialValue is only checked for null here. It affects the Small font and the character text
 * size, and its content is never read.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CustomLicenseInput(
    firstSection: String,
    characterCode: String,
    thirdSection: String,
    fourthSection: String,
    onFirstSectionChanged: (String) -> Unit,
    onCharactersListVisibilityChanged: (Boolean) -> Unit,
    onThirdSectionChanged: (String) -> Unit,
    onFourthSectionChanged: (String) -> Unit,
    licenseState: LicenseState,
    modifier: Modifier = Modifier,
    initialValue: String? = null,
    size: LicenseSize = LicenseSize.Large,
    style: LicenseStyle = LicenseStyle.Realistic,
    autoFocus: Boolean = true,
    isAdaptive: Boolean = false,
) {
    // Scope tied to this composition. Only the character-slot handlers use it, to launch their
    // callbacks.
    val coroutineScope = rememberCoroutineScope()
    // The controller can be null, which is why hide() is called through a safe call later.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // remember keeps the same four requester objects across recompositions, so the focusRequester
    // and focusOrder links below keep pointing at the same targets.
    val (firstInputFocusRequester, secondInputFocusRequester, thirdInputFocusRequester, fourthInputFocusRequester) =
        remember { FocusRequester.createRefs() }

    // Only Small depends on initialValue. A null initialValue selects licenseEmptySmall, and
    // anything else selects licenseSmall.
    val licenseFontStyle =
        when (size) {
            LicenseSize.Large -> LocalTypography.current.licenseLarge
            LicenseSize.Medium -> LocalTypography.current.licenseMedium
            LicenseSize.Small -> {
                if (initialValue != null) {
                    LocalTypography.current.licenseSmall
                } else {
                    LocalTypography.current.licenseEmptySmall
                }
            }
        }
    // One style for all three inputs and the character text: the size font recoloured to
    // iGreyDarkest.
    val textStyle =
        licenseFontStyle.copy(
            color = LocalColors.current.iGreyDarkest,
        )

    // Gap before the first field, on both sides of the divider and at the end. It is 16, 12 or 8
    // dp wide for Large, Medium or Small. requiredWidth and requiredHeight keep this size even
    // when the parent's constraints are tighter.
    val spacerModifier =
        when (size) {
            LicenseSize.Large -> {
                Modifier
                    .requiredWidth(16.dp)
                    .requiredHeight(56.dp)
            }
            LicenseSize.Medium -> {
                Modifier
                    .requiredWidth(12.dp)
                    .requiredHeight(48.dp)
            }
            LicenseSize.Small -> {
                Modifier
                    .requiredWidth(8.dp)
                    .requiredHeight(40.dp)
            }
        }
    // Gap on each side of the character slot. At every size it is 4 dp narrower than
    // spacerModifier, for example 12 dp against 16 dp for Large.
    val spacerAlphabetModifier =
        when (size) {
            LicenseSize.Large -> {
                Modifier
                    .requiredWidth(12.dp)
                    .requiredHeight(56.dp)
            }
            LicenseSize.Medium -> {
                Modifier
                    .requiredWidth(8.dp)
                    .requiredHeight(48.dp)
            }
            LicenseSize.Small -> {
                Modifier
                    .requiredWidth(4.dp)
                    .requiredHeight(40.dp)
            }
        }
    // Fixed width, used only when isAdaptive is false.
    val componentWidth =
        when (size) {
            LicenseSize.Large -> UiConstant.LicenseComponentLargeWidth
            LicenseSize.Medium -> UiConstant.LicenseComponentMediumWidth
            LicenseSize.Small -> UiConstant.LicenseComponentSmallWidth
        }
    val componentHeight =
        when (size) {
            LicenseSize.Large -> UiConstant.LicenseComponentLargeHeight
            LicenseSize.Medium -> UiConstant.LicenseComponentMediumHeight
            LicenseSize.Small -> UiConstant.LicenseComponentSmallHeight
        }
    val borderRadiusSize =
        when (size) {
            LicenseSize.Large -> UiConstant.LicenseBorderRadiusLarge
            LicenseSize.Medium -> UiConstant.LicenseBorderRadiusMedium
            LicenseSize.Small -> UiConstant.LicenseBorderRadiusSmall
        }
    // Colour of the outer card's 1 dp border. Only Fill gets iGreyLightest. Empty, Typing and
    // Error all share iGreyTertiary, so Error shows up through the message below rather than the
    // border.
    val backgroundContainer =
        when (licenseState) {
            LicenseState.Fill -> LocalColors.current.iGreyLightest
            LicenseState.Empty -> LocalColors.current.iGreyTertiary
            LicenseState.Typing -> LocalColors.current.iGreyTertiary
            LicenseState.Error -> LocalColors.current.iGreyTertiary
        }

    // Flag card size from UiConstant. The 4 dp padding applied to that card comes on top of these
    // values.
    val iranFlagCardWidth =
        when (size) {
            LicenseSize.Large -> UiConstant.LicenseLeadingLargeWidth
            LicenseSize.Medium -> UiConstant.LicenseLeadingMediumWidth
            LicenseSize.Small -> UiConstant.LicenseLeadingSmallWidth
        }
    val iranFlagCardHeight =
        when (size) {
            LicenseSize.Large -> UiConstant.LicenseLeadingLargeHeight
            LicenseSize.Medium -> UiConstant.LicenseLeadingMediumHeight
            LicenseSize.Small -> UiConstant.LicenseLeadingSmallHeight
        }
    // Passed on to the flag content: 32 by 18 dp for Large, 28 by 16 dp for Medium and Small.
    val iranFlagIconContainerHeight =
        when (size) {
            LicenseSize.Large -> 32.dp
            LicenseSize.Medium,
            LicenseSize.Small,
            -> 28.dp
        }
    val iranFlagIconContainerWidth =
        when (size) {
            LicenseSize.Large -> 18.dp
            LicenseSize.Medium,
            LicenseSize.Small,
            -> 16.dp
        }
    // Realistic selects iBlueDark, and every other style falls back to iGreyLightPlate.
    val iranFlagIconContainerColor =
        if (style == LicenseStyle.Realistic) {
            LocalColors.current.iBlueDark
        } else {
            LocalColors.current.iGreyLightPlate
        }

    // Forwards the raw text first, then counts the characters other than hyphens. Exactly 2 moves
    // focus to the character slot. For example, "1-" counts 1 and stays, while "12" counts 2 and
    // jumps. A later third character counts 3 and does not trigger the jump again.
    val onFirstSectionValueChanged: (String) -> Unit = {
        onFirstSectionChanged(it)
        val dotlessStringSize = it.replace("-", "").length
        if (dotlessStringSize == 2) {
            secondInputFocusRequester.requestFocus()
        }
    }
    // Gaining focus hides the character list. Losing focus reports nothing.
    val onFirstSectionFocusStateChanged: (FocusState) -> Unit = {
        if (it.isFocused) {
            onCharactersListVisibilityChanged(false)
        }
    }
    // The IME Next action does the same as filling the field: it jumps to the character slot.
    val onFirstSectionKeyboardAction: KeyboardActionScope.() -> Unit = {
        secondInputFocusRequester.requestFocus()
    }

    // Square box for the slot: 56 dp for Large, 48 dp otherwise.
    val characterSectionContainerSize =
        when (size) {
            LicenseSize.Large -> 56.dp
            LicenseSize.Medium,
            LicenseSize.Small,
            -> 48.dp
        }
    // True only when initialValue is non-null and characterCode has a non-whitespace character. It
    // widens the character text box below.
    val hasPersianCharDrawableChar = initialValue != null && characterCode.isNotBlank()
    // Example: Large with the flag true gives 38 dp, and with it false gives 8 dp. Medium and
    // Small give 32 or 7 dp.
    val characterTextWidth =
        when (size) {
            LicenseSize.Large -> if (hasPersianCharDrawableChar) 38.dp else 8.dp
            LicenseSize.Medium,
            LicenseSize.Small,
            -> if (hasPersianCharDrawableChar) 32.dp else 7.dp
        }
    // Large is always 38 dp. Medium and Small are 30 dp when widened and 32 dp otherwise, so the
    // box gets shorter as it gets wider.
    val characterTextHeight =
        when (size) {
            LicenseSize.Large -> 38.dp
            LicenseSize.Medium,
            LicenseSize.Small,
            -> if (hasPersianCharDrawableChar) 30.dp else 32.dp
        }
    // A blank code shows a single hyphen. Otherwise LicenseUtil maps the code to the shown text,
    // and that text also picks the image or text branch below.
    val currentAlphabet =
        if (characterCode.isNotBlank()) {
            LicenseUtil.getLicenseCharacter(characterCode)
        } else {
            "-"
        }

    // Reports both gaining and losing focus, so the list follows the slot's focus. The callback
    // runs in a launched coroutine rather than directly in the focus callback.
    val onCharacterSectionFocusStateChanged: (FocusState) -> Unit = {
        coroutineScope.launch {
            onCharactersListVisibilityChanged(it.isFocused)
        }
    }
    // Returns the launched Job. Inside it the order is: clear focus from every field, hide the
    // soft keyboard, then show the list.
    val onCharacterSectionPressed: () -> Job = {
        coroutineScope.launch {
            focusManager.clearFocus()
            keyboard?.hide()
            onCharactersListVisibilityChanged(true)
        }
    }

    // Width of the third input: 58, 48 or 40 dp by size.
    val thirdSectionInputWidth =
        when (size) {
            LicenseSize.Large -> 58.dp
            LicenseSize.Medium -> 48.dp
            LicenseSize.Small -> 40.dp
        }
    val thirdSectionInputHeight =
        when (size) {
            LicenseSize.Large -> 36.dp
            LicenseSize.Medium -> 30.dp
            LicenseSize.Small -> 22.dp
        }
    // Three or more non-hyphen characters move focus to the fourth field. Unlike the first section
    // this uses >=, so a longer paste still advances. For example, "12-" counts 2 and stays, while
    // "123" counts 3 and jumps.
    val onThirdSectionValueChanged: (String) -> Unit = {
        onThirdSectionChanged(it)
        val dotlessStringSize = it.replace("-", "").length
        if (dotlessStringSize >= 3) {
            fourthInputFocusRequester.requestFocus()
        }
    }
    // The IME Next action jumps to the fourth field.
    val onThirdSectionKeyboardAction: KeyboardActionScope.() -> Unit = {
        fourthInputFocusRequester.requestFocus()
    }
    // Same rule as the first section: gaining focus hides the character list.
    val onThirdSectionFocusStateChanged: (FocusState) -> Unit = {
        if (it.isFocused) {
            onCharactersListVisibilityChanged(false)
        }
    }
    // backspace on an empty third section moves focus back to the first section
    val onThirdSectionKeyEvent: (KeyEvent) -> Boolean = {
        if (it.key == Key.Backspace && thirdSection.replace("-", "").isEmpty()) {
            // thirdSection is the value from the last composition. When backspace removes the last
            // digit, the check still sees that digit, so focus moves only on a further backspace
            // in the already empty field. The jump skips the character slot. Returning false
            // leaves the event unconsumed, so the field still handles it.
            firstInputFocusRequester.requestFocus()
        }
        false
    }

    // Medium gets the smaller values, and Large and Small share the larger ones.
    val fourthSectionContainerWidth = if (size == LicenseSize.Medium) 36.dp else 40.dp
    val fourthSectionContainerHeight = if (size == LicenseSize.Medium) 48.dp else 56.dp
    val iranTextIconWidth = if (size == LicenseSize.Medium) 32.dp else 36.dp
    val fourthSectionTextInputWidth = if (size == LicenseSize.Medium) 36.dp else 40.dp

    // Exactly 2 non-hyphen characters clear focus from every field, which ends entry. For example,
    // "4-" counts 1 and keeps focus, while "45" counts 2 and clears it.
    val onFourthSectionValueChanged: (String) -> Unit = {
        onFourthSectionChanged(it)
        val dotlessStringSize = it.replace("-", "").length
        if (dotlessStringSize == 2) {
            focusManager.clearFocus()
        }
    }
    // The IME Done action ends entry the same way, by clearing focus.
    val onFourthSectionKeyboardAction: KeyboardActionScope.() -> Unit = {
        focusManager.clearFocus()
    }
    // Gaining focus hides the character list.
    val onFourthSectionFocusStateChanged: (FocusState) -> Unit = {
        if (it.isFocused) {
            onCharactersListVisibilityChanged(false)
        }
    }
    // backspace on an empty fourth section moves focus back to the third section
    val onFourthSectionKeyEvent: (KeyEvent) -> Boolean = {
        if (it.key == Key.Backspace && fourthSection.replace("-", "").isEmpty()) {
            // Same timing as the third section: the current value must already be empty before
            // backspace moves focus back to the third field. The event is not consumed.
            thirdInputFocusRequester.requestFocus()
        }
        false
    }

    // first section keyboard and autofocus handle
    LaunchedEffect(Unit) {
        // cancel() cancels this effect's own coroutine and return ends the block, so with
        // autoFocus false no field is focused on entry. Because the key is Unit, the effect runs
        // once per entry into composition, not on recomposition.
        if (!autoFocus) {
            cancel()
            return@LaunchedEffect
        }
        // Puts focus on the first input when the plate first appears.
        firstInputFocusRequester.requestFocus()
    }

    // Reruns every time characterCode changes, and also runs once on first composition.
    LaunchedEffect(characterCode) {
        // isNotEmpty counts whitespace, unlike the isNotBlank checks above. Any non-empty code
        // moves focus to the third field and hides the list.
        if (characterCode.isNotEmpty()) {
            thirdInputFocusRequester.requestFocus()
            onCharactersListVisibilityChanged(false)
        }
    }

    // Outer column, fill width when isAdaptive is true and componentWidth otherwise. The caller's
    // modifier is applied here and again on the card below.
    Column(
        modifier =
            modifier
                .then(
                    if (isAdaptive) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.width(componentWidth)
                    },
                ).semantics {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The plate card is forced to requiredWidth and requiredHeight, has a white background,
        // and has a 1 dp border in the colour chosen by licenseState.
        Card(
            modifier =
                modifier
                    .then(
                        if (isAdaptive) {
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.requiredWidth(componentWidth)
                        },
                    ).requiredHeight(componentHeight)
                    .semantics {},
            shape = RoundedCornerShape(borderRadiusSize),
            backgroundColor = LocalColors.current.iWhite,
            border = BorderStroke(1.dp, backgroundContainer),
        ) {
            // The sections are laid out in this order along the current layout direction.
            Row(
                modifier = Modifier.semantics {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Flag card padded on three sides and clipped with 8 dp corners on the start side
                // and 4 dp on the end side.
                Card(
                    modifier =
                        Modifier
                            .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
                            .width(iranFlagCardWidth)
                            .height(iranFlagCardHeight)
                            .clip(
                                shape =
                                    RoundedCornerShape(
                                        topStart = 8.dp,
                                        topEnd = 4.dp,
                                        bottomEnd = 4.dp,
                                        bottomStart = 8.dp,
                                    ),
                            ).semantics {},
                ) {
                    // Called with the flag container size, colour and style. Its result is invoked
                    // at once to emit the card's content.
                    CustomLicenseInputCustomLicenseInputClosure5x2x2x2(
                        iranFlagIconContainerHeight,
                        iranFlagIconContainerWidth,
                        iranFlagIconContainerColor,
                        style,
                    )()
                }
                Spacer(modifier = spacerModifier)
                // First input: 40 dp wide, except 32 dp for Medium, and 32 dp high, with a number
                // keyboard, no autocorrect and a Next action.
                BasicTextInput(
                    value = firstSection,
                    onValueChange = onFirstSectionValueChanged,
                    modifier =
                        Modifier
                            .width(if (size == LicenseSize.Medium) 32.dp else 40.dp)
                            .height(32.dp)
                            .focusRequester(firstInputFocusRequester)
                            .focusOrder(firstInputFocusRequester) {
                                // Tab-style navigation from the first field goes to the character
                                // slot.
                                next = secondInputFocusRequester
                            }.onFocusChanged { onFirstSectionFocusStateChanged(it) }
                            .semantics {},
                    textStyle = textStyle,
                    keyboardOptions =
                        KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onNext = onFirstSectionKeyboardAction,
                        ),
                )
                Spacer(modifier = spacerAlphabetModifier)
                Row(
                    modifier =
                        Modifier
                            .size(characterSectionContainerSize)
                            .semantics {},
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Drop-down arrow box, 16 dp for Large and 15 dp otherwise.
                    Box(
                        modifier =
                            Modifier
                                .size(if (size == LicenseSize.Large) 16.dp else 15.dp)
                                .align(Alignment.CenterVertically)
                                .semantics {},
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.drop_down),
                            contentDescription = "Drop Down Icon",
                            modifier =
                                Modifier
                                    .width(if (size == LicenseSize.Large) 7.dp else 6.dp)
                                    .height(4.dp),
                        )
                    }
                    // When the mapped text equals this fixed string, an image replaces the text.
                    // Both branches attach secondInputFocusRequester, so the first section's jump
                    // reaches the slot either way. Only the text branch declares previous and next
                    // links.
                    if (currentAlphabet == "\u0645\u0639\u0644\u0648\u0644\u06cc\u0646") {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_accessible),
                            contentDescription = "Disabled Icon",
                            modifier =
                                Modifier
                                    .requiredSize(34.dp)
                                    .focusRequester(secondInputFocusRequester)
                                    .onFocusChanged { onCharacterSectionFocusStateChanged(it) }
                                    .focusTarget()
                                    .noRippleClickable { onCharacterSectionPressed() },
                        )
                    } else {
                        // Text branch of the slot. It is made focusable with focusTarget and opens
                        // the list on tap.
                        RTLText(
                            text = currentAlphabet,
                            modifier =
                                Modifier
                                    .width(characterTextWidth)
                                    .height(characterTextHeight)
                                    .focusRequester(secondInputFocusRequester)
                                    .onFocusChanged { onCharacterSectionFocusStateChanged(it) }
                                    .focusOrder(secondInputFocusRequester) {
                                        // Navigation from the slot goes back to the first field
                                        // and forward to the third.
                                        previous = firstInputFocusRequester
                                        next = thirdInputFocusRequester
                                    }.focusTarget()
                                    .noRippleClickable { onCharacterSectionPressed() }
                                    .semantics {},
                            style = textStyle,
                        )
                    }
                }
                Spacer(modifier = spacerAlphabetModifier)
                // Third input, sized by thirdSectionInputWidth and thirdSectionInputHeight, with a
                // number keyboard and a Next action.
                BasicTextInput(
                    value = thirdSection,
                    onValueChange = onThirdSectionValueChanged,
                    modifier =
                        Modifier
                            .width(thirdSectionInputWidth)
                            .height(thirdSectionInputHeight)
                            .focusRequester(thirdInputFocusRequester)
                            .focusOrder(thirdInputFocusRequester) {
                                // previous goes to the first field and skips the slot, the same
                                // target the backspace handler uses.
                                previous = firstInputFocusRequester
                                next = fourthInputFocusRequester
                            }.onFocusChanged { onThirdSectionFocusStateChanged(it) }
                            .onKeyEvent { onThirdSectionKeyEvent(it) }
                            .semantics {},
                    textStyle = textStyle,
                    keyboardOptions =
                        KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next,
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onNext = onThirdSectionKeyboardAction,
                        ),
                )
                Spacer(modifier = spacerModifier)
                // 1 dp vertical divider: 32, 28 or 24 dp high by size.
                Divider(
                    modifier =
                        Modifier
                            .width(1.dp)
                            .height(
                                when (size) {
                                    LicenseSize.Large -> 32.dp
                                    LicenseSize.Medium -> 28.dp
                                    LicenseSize.Small -> 24.dp
                                },
                            ),
                    color = LocalColors.current.iGreyQuaternary,
                )
                Spacer(modifier = spacerModifier)
                // Stacks the image above the fourth input inside a fixed-size column.
                Column(
                    modifier =
                        Modifier
                            .width(fourthSectionContainerWidth)
                            .height(fourthSectionContainerHeight)
                            .semantics {},
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.iran),
                        contentDescription = "Iran Text Icon",
                        modifier =
                            Modifier
                                .width(iranTextIconWidth)
                                .height(7.dp),
                    )
                    // Fourth input, with a number keyboard and a Done action that clears focus.
                    BasicTextInput(
                        value = fourthSection,
                        onValueChange = onFourthSectionValueChanged,
                        modifier =
                            Modifier
                                .width(fourthSectionTextInputWidth)
                                .height(32.dp)
                                .focusRequester(fourthInputFocusRequester)
                                .focusOrder(fourthInputFocusRequester) {
                                    // Only a previous link is set. The fourth field is the end of
                                    // the focus chain.
                                    previous = thirdInputFocusRequester
                                }.onFocusChanged { onFourthSectionFocusStateChanged(it) }
                                .onKeyEvent { onFourthSectionKeyEvent(it) }
                                .semantics {},
                        textStyle = textStyle,
                        keyboardOptions =
                            KeyboardOptions(
                                autoCorrect = false,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done,
                            ),
                        keyboardActions =
                            KeyboardActions(
                                onDone = onFourthSectionKeyboardAction,
                            ),
                    )
                }
                // Trailing gap so the last section does not touch the border.
                Spacer(modifier = spacerModifier)
            }
        }
        // Only in the Error state, plateErrorMessage is shown under the card with the layout
        // direction forced to right-to-left.
        if (licenseState == LicenseState.Error) {
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = ComposableSingletonsCustomLicenseInputKt.plateErrorMessage,
            )

        }
    }
}

/*
 * Shows a bottom sheet that asks for a five-digit verification code, with a countdown and confirm
 * and re-inquiry buttons. The typed code lives in local state, written through one shared setter
 * by both the input field and OtpCodeRetrieverComposable. Sheet visibility and the remaining
 * seconds come from OtpSheetState. Confirming hands the current code to onButtonPressed, and the
 * dismiss button calls onInquiryAgain.
 */
package ir.dorbenor.policePenalty.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.authentication.presentation.screen.OtpCodeRetrieverComposable
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.OtpCodeInput
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.policePenalty.presentation.viewModel.OtpSheetState

@Composable
fun BoxScope.PolicePenaltyOtpSheet(
    state: OtpSheetState,
    phoneNumber:String,
    onButtonPressed:suspend (String)->Unit,
    onInquiryAgain:suspend ()->Unit,
    onOutsidePressed:()->Unit
) {
    //adding utility to enter otp without entering any thing
    val otpCodeState = remember { mutableStateOf("") }
    // Keyed on otpCodeState so the same lambda is reused across recompositions. It is the single
    // write path for the code.
    val onOtpValueChanged= remember(otpCodeState) {
        { value: String -> otpCodeState.value = value }
    }

    // Composed outside BottomSheetTemplate, so it is present whether or not the sheet is visible.
    // Any code it delivers lands in the same state the input shows.
    OtpCodeRetrieverComposable( onOtpValueChanged = onOtpValueChanged)
    val containerModifier = Modifier
        .fillMaxWidth()
        .background(LocalColors.current.iWhite)

    BottomSheetTemplate(
        isVisible = state.isOtpSheetVisible ,
        onOutsidePressed = onOutsidePressed,
    ) {
        Column(modifier = containerModifier) {
            CustomBottomSheetHeader(
                title = "اعتبارسنجی شماره همراه مالک",
                onClosePressed = onOutsidePressed
            )
            // Despite its name, this value also sets the top padding and the spacer size.
            val contentHorizontalPadding = 20.dp
            Column(modifier = Modifier
                .padding(top = contentHorizontalPadding)
                .padding(horizontal = contentHorizontalPadding),
                verticalArrangement= Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                RTLText(text = "لطفا کد تایید ارسالی برای شماره $phoneNumber را وارد کنید: "
                    )

                // length is 5, which must stay in step with the five-character check on the
                // confirm button.
                OtpCodeInput(value = otpCodeState.value ,
                    onValueChanged = onOtpValueChanged ,
                    modifier = Modifier.padding(top = contentHorizontalPadding),
                    itemHeight = 56.dp,
                    length = 5,
                    itemBackgroundColor = LocalColors.current.iGreyLightest
                )

                Spacer(modifier = Modifier.requiredSize(contentHorizontalPadding))

                // The timer is hidden once the counter reaches zero or below. This is the same
                // moment the re-inquiry button becomes enabled.
                AnimatedVisibility(visible = state.currentCounterValue > 0) {
                    val counter = state.currentCounterValue
                    // Worked example: a counter of 125 gives minutes 2 and secs 5, rendered as
                    // "02:05". Values of 10 or more are not padded, so 6000 seconds shows as
                    // "100:00".
                    val minutes = counter / 60
                    val secs = counter % 60
                    val text = (
                            (if (minutes.toInt() >= 10) minutes.toString() else "0$minutes")
                                    +
                                    ":"
                                    +
                                    (if (secs >= 10) secs.toString() else "0$secs"))
                    RTLText(
                        text = text,
                        color = LocalColors.current.iGreenDark,
                        style = LocalTypography.current.button
                    )
                }
            }

            // Confirm is enabled only when exactly five characters are entered. Re-inquiry is
            // enabled only when the counter is exactly 0, not while it runs.
            CustomButtonRow(
                onDismiss = onInquiryAgain,
                onConfirm = { onButtonPressed(otpCodeState.value)
                },
                confirmButtonText = "تایید",
                dismissButtonText = "استعلام مجدد",
                confirmButtonEnable = otpCodeState.value .length == 5,
                dismissButtonEnable = state.currentCounterValue == 0
            )
        }
    }
}

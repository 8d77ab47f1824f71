// Stand-in: ContactUsSheet is missing from the first commit (its caller passes isVisible and onDismissRequest).
// Written after IntroductionToFriendsSheet; its icons are ComposableSingletonsContactUsSheetKt's.
package ir.dorbenor.contactUs.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Draws the contact sheet inside the caller's Box: a header, then one of three bodies chosen by
 * the view model's info state. The header's close button and a tap outside the sheet both call
 * onDismissRequest.
 */
@Composable
fun BoxScope.ContactUsSheet(
    isVisible: Boolean = false,
    onDismissRequest: () -> Unit,
    viewModel: ContactUsSheetViewModel = hiltViewModel()
) {
    // Collected as Compose state, so each new info value recomposes the when branch below.
    val state = viewModel.uiState.collectAsState()
    // Read here during composition because the dial click runs outside composition and needs a
    // context to start the activity.
    val context = LocalContext.current
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onDismissRequest
    ) {
        // SpaceBetween keeps the header at the top and puts the body below it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomBottomSheetHeader(
                title = "تماس با ما",
                onClosePressed = onDismissRequest,
            )
            // The padding and centring keep the loading spinner and the error button in the middle
            // of the sheet's body.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(LocalDimensions.current.paddingLarge),
                contentAlignment = Alignment.Center
            ) {
                // Binding info lets the Success and Error branches smart-cast it and read its
                // value directly.
                when (val info = state.value.info) {
                    is UiState.Success -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A missing description key shows as an empty line instead of failing.
                            RTLText(
                                text = info.value["description"]?.toString().orEmpty(),
                                style = LocalTypography.current.content,
                                textAlign = TextAlign.Center
                            )
                            // The dial button appears only when the map has a phone entry. Its
                            // value is placed in a tel: URI, so for 021123 the dialer opens
                            // prefilled with that number and the user still places the call.
                            info.value["phone"]?.let { phone ->
                                CustomFillButton(
                                    onClick = {
                                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                                    },
                                    text = phone.toString(),
                                    buttonLeading = ComposableSingletonsContactUsSheetKt.callIcon,
                                )
                            }
                        }
                    }

                    is UiState.Error -> {
                        // Retrying asks the view model to fetch again; any new state then arrives
                        // through uiState and this when runs again.
                        CustomTextButton(
                            text = "خطا در دریافت اطلاعات. تلاش مجدد",
                            onClick = { viewModel.fetchContactUsInfo() },
                            textColor = LocalColors.current.iErrorColor,
                            icon = ComposableSingletonsContactUsSheetKt.refreshIcon
                        )
                    }

                    // The view model waits before loading (Empty), then loads
                    else -> CustomLoading()
                }
            }
        }
    }
}

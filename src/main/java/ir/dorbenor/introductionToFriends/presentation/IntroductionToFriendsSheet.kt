/*
 * Shows a bottom sheet with the referral details held by IntroductionToFriendsViewModel, and lets
 * the user share them or retry a failed load. The sheet composable collects the view model's
 * uiState and chooses what to show from the subtype of its data. On success it shows the title,
 * description, referral code and a share button; on error, a retry button; while loading, a
 * spinner. The share button calls shareClick, which builds a plain-text send intent, and the retry
 * button calls onRetry, which asks the view model to fetch again. The caller controls visibility
 * and dismissal through isVisible and onOutsidePressed.
 */
package ir.dorbenor.introductionToFriends.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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
 * The BoxScope receiver means it can only be placed inside a Box's content. hiltViewModel()
 * supplies the view model from the nearest ViewModelStoreOwner unless the caller passes one.
 */
@Composable
fun BoxScope.IntroductionToFriendsSheet(
    isVisible: Boolean = false,
    onOutsidePressed: () -> Unit,
    viewModel: IntroductionToFriendsViewModel = hiltViewModel()
) {
    // Reading state.value below subscribes this composable, so any new uiState emission recomposes
    // the sheet and can switch the branch shown.
    val state = viewModel.uiState.collectAsState()
    // The context is captured during composition because the onClick lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The header's close action uses the same callback as a tap outside, so both ways of
            // dismissing go through the caller.
            CustomBottomSheetHeader(
                title = "معرفی به دوستان",
                onClosePressed = onOutsidePressed,
            )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalDimensions.current.paddingLarge),
            contentAlignment = Alignment.Center
        ) {
            // Any UiState subtype other than Success, Error or Loading falls to the empty else
            // branch and draws nothing in the box.
            when(state.value.data){
                is UiState.Success -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each field in this branch is read with !!, which relies on data.value
                        // being non-null whenever data is a Success.
                        RTLText(
                            text = state.value.data.value!!.title,
                            modifier = Modifier.padding(
                                horizontal = 0.dp,
                                vertical = LocalDimensions.current.paddingSmall
                            ),
                            style = LocalTypography.current.title,
                            textAlign = TextAlign.Center
                        )
                        RTLText(
                            text = state.value.data.value!!.description,
                            modifier = Modifier.padding(
                                horizontal = 0.dp,
                                vertical = LocalDimensions.current.paddingSmall
                            ),
                            style = LocalTypography.current.content,
                            textAlign = TextAlign.Center
                        )
                        // SpaceBetween pushes the code and its fixed label to opposite edges of
                        // the full-width row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RTLText(
                                text = state.value.data.value!!.referralCode,
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = LocalDimensions.current.paddingSmall
                                ),
                                style = LocalTypography.current.content,
                                textAlign = TextAlign.Center
                            )
                            RTLText(
                                text = "کد معرف:",
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = LocalDimensions.current.paddingSmall
                                ),
                                style = LocalTypography.current.content,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The button label is shareSubject, the same value shareClick later uses
                        // as the subject extra and the chooser title.
                        CustomFillButton(
                            onClick = { shareClick(viewModel,context) },
                            text = state.value.data.value!!.shareSubject,
                        )
                    }
                }
                is UiState.Error -> {
                    CustomTextButton(
                        text = "خطا در دریافت اطلاعات. تلاش مجدد",
                        onClick = { onRetry(viewModel) },
                        textColor = LocalColors.current.iErrorColor,
                        icon = `ComposableSingletons$IntroductionToFriendsSheetKt`.refreshIcon
                    )
                }
                is UiState.Loading -> {
                    CustomLoading()

                }
                else -> {}
            }
        }
    }
    }
}

// shareClick and onRetry are missing from the first commit (stand-ins written from the sheet's calls)

// Opens the Android share sheet with the server's share text and subject
fun shareClick(viewModel: IntroductionToFriendsViewModel, context: Context) {
    // This reads uiState.value directly rather than the composed state, so it uses the latest
    // value at click time. It returns without sharing when that value is null.
    val data = viewModel.uiState.value.data.value ?: return
    val intent = Intent(Intent.ACTION_SEND).apply {
        // The text/plain MIME type limits the chooser to apps that accept plain-text sends.
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, data.shareSubject)
        putExtra(Intent.EXTRA_TEXT, data.shareText)
    }
    // createChooser makes the picker appear on every share, even if the user has set a default app
    // for ACTION_SEND.
    context.startActivity(Intent.createChooser(intent, data.shareSubject))
}

/**
 * This only starts a new fetch. Any loading, success or error result comes back through uiState,
 * and the resulting recomposition changes the branch on screen.
 */
fun onRetry(viewModel: IntroductionToFriendsViewModel) {
    viewModel.fetchData()
}


// Missing from the first commit (HomeScreenLambda.kt calls it as AboutUsSheet(isVisible, navController,
// onDismissRequest)); written in its plainest form after ContactUsSheet: the app's name and version.
package ir.dorbenor.aboutUs.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import ir.dorbenor.BuildConfig
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Declared on BoxScope, so callers can only place it inside a Box. isVisible defaults to false,
 * which keeps the sheet hidden unless the caller sets it. onDismissRequest handles both an outside
 * tap and the header's close button.
 */
@Composable
fun BoxScope.AboutUsSheet(
    isVisible: Boolean = false,
    navController: NavController,
    onDismissRequest: () -> Unit,
) {
    // A tap outside the sheet calls the same dismiss callback as the close button, so the caller
    // flips isVisible back in one place.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onDismissRequest
    ) {
        // Full width, with bottom padding taken from the theme's large dimension; children stack
        // from the top and are centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomBottomSheetHeader(
                title = "درباره ما",
                onClosePressed = onDismissRequest,
            )
            // The app name comes from the string resource rather than a literal, so it follows the
            // build's resources.
            RTLText(
                text = stringResource(R.string.app_name),
                modifier = Modifier.padding(LocalDimensions.current.paddingLarge),
                style = LocalTypography.current.title,
                textAlign = TextAlign.Center
            )
            // The version is BuildConfig.VERSION_NAME, fixed at build time and placed after a
            // constant label, so it matches the installed build.
            RTLText(
                text = "نسخه ${BuildConfig.VERSION_NAME}",
                style = LocalTypography.current.content,
                textAlign = TextAlign.Center
            )
        }
    }
}

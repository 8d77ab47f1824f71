/*
 * Provides one reusable composable lambda that draws an inline error row made of a danger icon, a
 * 6 dp gap and a fixed message. Both the icon and the text take the current theme's iRedLight
 * color, and the text uses the licenseError typography. The lambda takes no parameters, so its
 * content never varies, and callers decide when to show it.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

object ComposableSingletonsCustomLicenseInputKt {

	@JvmField
	val plateErrorMessage: @Composable () -> Unit = {
		Row(
			modifier =
				Modifier
					.fillMaxWidth()
					.padding(top = 4.dp)
					.semantics(mergeDescendants = false) { contentDescription = "Error Container" },
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The row and the text use semantics with mergeDescendants = false, and the icon has
			// its own description, so accessibility tools see the container, icon and text as
			// separate labelled nodes.
			Icon(
				imageVector = ImageVector.vectorResource(ir.dorbenor.R.drawable.danger),
				contentDescription = "Error Icon",
				modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
				tint = LocalColors.current.iRedLight,
			)
			Spacer(modifier = Modifier.width(6.dp))
			RTLText(
				text = "پلاک را وارد کنید!",
				modifier =
					Modifier.semantics(mergeDescendants = false) { contentDescription = "Error Text" },
				color = LocalColors.current.iRedLight,
				style = LocalTypography.current.licenseError,
			)
		}
	}
}

/*
 * Returns a composable lambda taking a RowScope that shows the caller's actions if given,
 * otherwise a padded logo when showLogo is set.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R

fun SimpleTopBarSimpleTopBarClosure2x1x3(actions: (@Composable () -> Unit)?, showLogo: Boolean): @Composable (RowScope) -> Unit = { scope ->
        when{
            // Actions take priority, so showLogo is ignored whenever actions is non-null.
            actions!=null ->
                actions.invoke()
            // With no actions and showLogo false, no branch matches and nothing is drawn.
            showLogo ->
                Image(
                    modifier = Modifier.padding(16.dp),
                    painter = painterResource(id = R.drawable.ic_logo_fa_with_text),
                    contentDescription = null)
        }
}

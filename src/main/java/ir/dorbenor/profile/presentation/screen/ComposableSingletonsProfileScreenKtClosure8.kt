/*
 * Draws the ic_name drawable as a decorative 20 by 20 dp icon, the same drawable and size as
 * ComposableSingletonsProfileScreenKtClosure7.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R

// leading name icon
object ComposableSingletonsProfileScreenKtClosure8 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loading the painter requires composition, so it happens inside invoke on every call
        // instead of being stored.
        val painter = painterResource(
            R.drawable.ic_name,
        )
        // The null content description marks the icon as decorative; chaining height and width
        // sizes it to a 20dp square.
        Icon(
            painter,
            null,
            Modifier.height(20.dp).width(20.dp),
        )
    }
}

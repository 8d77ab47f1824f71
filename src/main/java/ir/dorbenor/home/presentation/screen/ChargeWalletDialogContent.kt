/*
 * Composes a stateless dialog body that stacks a title, a two-line message and a wallet image in a
 * horizontally centered column. It takes no parameters and holds no state. Text styles are read
 * from LocalTypography at composition time.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun ChargeWalletDialogContent() {

    // The 16 dp horizontal padding insets all three children. Arrangement.Center only matters if
    // the column is given more height than its content needs.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        RTLText(
            text = "شارژ کیف پول",
            style = LocalTypography.current.title
        )

        // A 24 dp gap separates the title from the message, and a smaller 16 dp gap further down
        // separates the message from the image.
        Spacer(modifier = Modifier.height(24.dp))

        RTLText(
            text = "برای استفاده\u200c از ویژگی پرداخت خودکار\n" +
                    "لطفا کیف پول خود را شارژ کنید",
            style = LocalTypography.current.content
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The content description is a fixed, non-localized label that accessibility services will
        // read.
        Image(
            painter = painterResource(R.drawable.wallet_charge),
            contentDescription = "wallet-charge"
        )
    }
}

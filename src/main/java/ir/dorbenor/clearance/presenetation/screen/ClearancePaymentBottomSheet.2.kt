package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .height(1.dp)
            .padding(horizontal = 16.dp)
            .shadow(1.dp),
    )
}

val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(
            text = "خودرو با پلاک زیر دارای بدهی عوارض سالیانه می باشد.",
            modifier = Modifier.padding(16.dp),
            style = LocalTypography.current.content,
        )
    }
}

val lambda_3: @Composable LazyItemScope.() -> Unit = {
    RTLText(
        text = "برای استعلام و پرداخت عوارض سالیانه خودرو از طریق دکمه زیر اقدام کنید.",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = LocalTypography.current.content
    )
}

val lambda_4: @Composable LazyItemScope.() -> Unit = {
    RTLText(
        text = "پس از پرداخت، پیامک دانلود مفاصا حساب برای شما ارسال خواهد شد.",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = LocalTypography.current.content
    )
}

// The sheet's items, as its list (ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1) names them.
@Composable
fun LazyItemScope.LazyListSpace() = lambda_1()

@Composable
fun LazyItemScope.NextGuardNotExistClearanceLambda() = lambda_2()

@Composable
fun LazyItemScope.ClearanceNotExistsDetailLambda() {
    lambda_3()
    lambda_4()
}

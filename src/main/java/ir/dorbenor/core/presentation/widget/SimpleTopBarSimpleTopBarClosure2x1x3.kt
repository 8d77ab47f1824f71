package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R

class SimpleTopBarSimpleTopBarClosure2x1x3(private val actions: (@Composable () -> Unit)?, private val showLogo: Boolean) : @Composable RowScope.() -> Unit {

    @Composable
    override operator fun invoke(scope: RowScope) {
        when{
            actions!=null ->
                actions.invoke()
            showLogo ->
                Image(
                    modifier = Modifier.padding(16.dp),
                    painter = painterResource(id = R.drawable.ic_logo_fa_with_text),
                    contentDescription = null)
        }
    }
}

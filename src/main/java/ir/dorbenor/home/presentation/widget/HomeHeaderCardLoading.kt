/*
 * Shows a loading indicator for the home header card, centred both ways in whatever space the card
 * gives it.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

@Composable
fun HomeHeaderCardLoading() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        // requiredSize holds the indicator at 52dp even when the parent's constraints are smaller
        // or larger.
        CustomLoading(
            Modifier.requiredSize(52.dp),
            true
        )
    }
}

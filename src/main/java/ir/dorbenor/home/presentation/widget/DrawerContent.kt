/*
 * Builds the side drawer as one scrolling LazyColumn. A sticky header holding the logo and the
 * wallet box stays pinned while rows scroll beneath it. Rows follow drawerItems: one DrawerButton
 * without data while Loading, one per entry on Success, none for any other state. Both suspend
 * callbacks are only passed down to child widgets.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.domain.entity.DrawerItemsResponse

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DrawerContent(
    drawerItems: UiState<DrawerItemsResponse, ApiErrorBody>,
    balanceAsText: String,
    onDrawerItemPressed: suspend (DrawerData) -> Unit,
    onIncreaseBalancePressed: suspend () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        stickyHeader {
            // The opaque background keeps scrolled rows from showing through the pinned header.
            Column(modifier = Modifier.background(LocalColors.current.iWhite), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(32.dp))
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(ir.dorbenor.R.drawable.ic_logo_fa_with_text),
                        contentDescription = "logo",
                        modifier = Modifier
                            .padding(top = 16.dp, bottom =  8.dp)
                            .fillMaxWidth()
                            .height(46.dp),
                        alignment = Alignment.Center
                    )
                }
                WalletBoxInDrawer(balanceAsText, onIncreaseBalancePressed)

            }
        }
        if (drawerItems is UiState.Loading)
            // Both arguments are null, so this row gets no item and no press handler.
            item { DrawerButton(null, null) }
        else if (drawerItems is UiState.Success)
            // Rows are keyed by item name, so names must be unique because LazyColumn rejects
            // duplicate keys; three entries give indices 0 to 2.
            items(drawerItems.value.data.size, key = {drawerItems.value.data[it].name }) {
                DrawerButton(drawerItems.value.data[it], onDrawerItemPressed)
            }

        // Added in every state, so the list always ends with 52 dp of empty space.
        item {
            Spacer(Modifier.height(52.dp))
        }

    }
}

/*
 * Renders the ticket list body: a paged list that fills the height left over, with a transparent
 * bar below it. Four remembered state holders are shared by the page loader, the pagination effect
 * and the list content. When a page load writes to these holders, the list, the empty notice and
 * the loading indicator recompose. The bar's content is built from the view model, and its
 * background is painted by a cached draw closure keyed on the white theme color.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.CustomPaginationCustomPaginationClosure
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

class TicketListScreenTicketListContentClosure3x1x2(
    private val viewModel: TicketListViewModel,
    private val chatItemBuilder: @Composable (TicketModel) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        it: PaddingValues
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val vm = viewModel
            val itemContent = chatItemBuilder
            val coroutineScope = rememberCoroutineScope()
            // These holders survive recomposition only; if this content leaves the composition,
            // the list, count, message and page reset to these initial values.
            val ticketList = remember { mutableStateOf<List<TicketModel>>(emptyList()) }
            // The count starts at Int.MAX_VALUE so it reads as unknown rather than zero, which
            // keeps the empty-state text below hidden until a load reports the real total.
            val totalCount = remember { mutableStateOf(Int.MAX_VALUE) }
            val loadMessage = remember { mutableStateOf<String?>(null) }
            val currentPage = remember { mutableStateOf(0) }
            val listState = rememberLazyListState()

            // The loader holds the same state instances as the list, so anything it writes
            // recomposes every reader here; the effect and the list content share this one
            // instance.
            val loadPage = TicketListScreenTicketListContentInvokeLambda7InlinedCustomPaginationClosure3x1x2x1(
                currentPage,
                totalCount,
                loadMessage,
                ticketList,
                vm
            )
            // The effect is keyed on listState alone, so it relaunches only for a different list
            // state; the list holder is cast unchecked so the generic pagination block can accept
            // it.
            LaunchedEffect(
                listState,
                CustomPaginationCustomPaginationClosure(
                    listState,
                    coroutineScope,
                    @Suppress("UNCHECKED_CAST") (ticketList as MutableState<List<Any>>),
                    totalCount,
                    currentPage,
                    loadPage
                )
            )

            // This error-colored button style is handed to the list content.
            val textStyle = LocalTypography.current.button.copy(color = LocalColors.current.iErrorColor)

            // The Box is the Column's only weighted child, so it gets all the height left after
            // the bar is measured.
            Box(
                modifier = Modifier
                    .weight(0.8f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The list uses the same listState instance that the pagination effect receives.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = TicketListScreenTicketListContentInvokeLambda7InlinedCustomPaginationClosure3x1x2x2(
                        ticketList,
                        0,
                        totalCount,
                        loadMessage,
                        loadPage,
                        textStyle,
                        itemContent
                    )
                )

                // No tickets exist at all
                if (totalCount.value == 0) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        RTLText(
                            text = "\u0628\u0627 \u0627\u06cc\u062c\u0627\u062f \u06af\u0641\u062a\u200c\u0648\u06af\u0648\u06cc \u062c\u062f\u06cc\u062f \u0633\u0648\u0627\u0644\u0627\u062a \u0648 \u0645\u0634\u06a9\u0644\u0627\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u0627\u0646 \u0646\u0645\u0648\u0646\u0647 \u0645\u0637\u0631\u062d \u06a9\u0646\u06cc\u062f.",
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            style = LocalTypography.current.content.copy(
                                color = LocalColors.current.iTextColorNonSignificant,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }

                // The loader is drawn over the list only while no items exist and a non-blank load
                // message is set.
                if (ticketList.value.isEmpty() && !loadMessage.value.isNullOrBlank()) {
                    CustomLoading(Modifier.align(Alignment.Center), true)
                }
            }

            // The color is read outside remember so that a theme change gives a new key and
            // rebuilds the cached draw closure.
            val white = LocalColors.current.iWhite
            // The Surface is transparent, so only the draw closure paints behind the bar; its
            // content closure receives the Column scope and is invoked immediately.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithCache(remember(white) { TicketListScreenTicketListContentClosure3x1x2x1x6x1(white) }),
                color = Color.Transparent,
                content = { TicketListScreenTicketListContentClosure3x1x2x1x7(this, vm)() }
            )
        }
    }
}

/*
 * Fills a lazy list with a city picker: a pinned search header, a top spacer, one row per entry of
 * the loaded city list, and a bottom spacer. The header reads search visibility and text from
 * uiState. It sends visibility changes to the view model and text changes to onSearchTextChanged.
 * Each row draws either a title or a pressable city entry depending on its type. A press passes
 * that entry to onListItemPressed. citiesState must already be UiState.Success when invoke runs.
 */
package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionUiState
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionViewModel
import ir.dorbenor.citySelection.presentation.widget.CityListCityItem
import ir.dorbenor.citySelection.presentation.widget.CityListTitleItem
import ir.dorbenor.citySelection.presentation.widget.SearchBar
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

@OptIn(ExperimentalFoundationApi::class)
class CitySelectionScreenCitySelectionScreenClosure5x1x1(
    private val citiesState: UiState<List<CityListModel>, ApiErrorBody>,
    private val uiState: State<CitySelectionUiState>,
    private val onSearchTextChanged: (String) -> Unit,
    private val onSetInfoDialogVisibility: (Boolean) -> Unit,
    private val viewModel: CitySelectionViewModel,
    private val onListItemPressed: (CityListModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) {
        // Reading uiState.value inside the header composable makes the header recompose on state
        // changes, and it stays pinned while the list scrolls.
        lazyListScope.stickyHeader {
            val isSearchBarVisible: Boolean = uiState.value.isSearchBarVisible
            val searchText: String? = uiState.value.searchText
            // A null search text is shown as an empty field, and the text callback is remembered
            // keyed on onSearchTextChanged.
            SearchBar(
                searchText ?: "",
                { visible: Boolean -> viewModel.setSearchbarVisibility(visible) },
                remember(onSearchTextChanged) { { text: String -> onSearchTextChanged(text) } },
                isSearchBarVisible,
                onSetInfoDialogVisibility,
            )
        }
        lazyListScope.item {
            Spacer(modifier = Modifier.requiredHeight(LocalDimensions.current.paddingLarge))
        }
        // The row count equals the city list size, and the cast throws ClassCastException if
        // citiesState is not UiState.Success.
        lazyListScope.items((citiesState as UiState.Success<List<CityListModel>>).value.size) { index: Int ->
            val listItem: CityListModel = (citiesState as UiState.Success<List<CityListModel>>).value.get(index)
            // A type ordinal other than 0 or 1 leaves this padded Column empty.
            Column(
                modifier = Modifier.padding(horizontal = LocalDimensions.current.paddingLarge),
            ) {
                // Type ordinal 0 is a title row, 1 a selectable city row
                when (listItem.type.ordinal) {
                    0 -> CityListTitleItem(listItem)
                    // The press lambda is remembered per callback and item, so each row keeps a
                    // stable handler across recompositions.
                    1 -> {
                        TouchableScale(
                            remember(onListItemPressed, listItem) { { onListItemPressed(listItem) } },
                        ) {
                            Column(
                                modifier = Modifier.requiredHeight(52.dp),
                            ) {
                                CityListCityItem(listItem)
                                Spacer(modifier = Modifier.requiredHeight(LocalDimensions.current.paddingSmall))
                                // There is no divider under the final index: with five entries,
                                // index 4 skips it. The index counts title rows too.
                                if (index != (citiesState as UiState.Success<List<CityListModel>>).value.size - 1) {
                                    Divider(
                                        color = LocalColors.current.iGreyLight,
                                        thickness = 0.5.dp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This bottom spacer matches the top one, so the last row is not flush with the end of the
        // list.
        lazyListScope.item {
            Spacer(modifier = Modifier.requiredHeight(LocalDimensions.current.paddingLarge))
        }
    }
}

/*
 * Feeds a fixed list of province titles and cities through CitySelectionStateFilter with a search
 * text, and checks which rows end up in filteredCities. The helper sends one state into the
 * filter, and the filter's downstream collector keeps the state it receives. The test then reads
 * the names of the kept rows, so a title and a city with the same name each count.
 */
package ir.dorbenor.citySelection

import ir.dorbenor.citySelection.domain.entity.CityListItemType.City
import ir.dorbenor.citySelection.domain.entity.CityListItemType.Title
import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionStateFilter
import ir.dorbenor.citySelection.presentation.viewModel.CitySelectionUiState
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The city list's search: the rows whose name holds the typed text, province titles as well as cities. */
class CitySearchTest {
    private val rows = listOf(
        CityListModel(Title, "تهران"), CityListModel(City, "تهران", 1), CityListModel(City, "شهریار", 2),
        CityListModel(Title, "البرز"), CityListModel(City, "کرج", 5), CityListModel(City, "فردیس", 6),
    )

    private fun search(text: String?): List<String> = runBlocking {
        var shown: CitySelectionUiState? = null
        // The collector only stores what the filter emits, so if the filter emits nothing for this
        // state, shown stays null and the !! below throws.
        CitySelectionStateFilter(FlowCollector { shown = it })
            .emit(CitySelectionUiState(cities = UiState.Success(rows), searchText = text))
        shown!!.filteredCities.map { it.name }
    }

    @Test fun theRowsHoldingTheTextAreKept() {
        assertEquals(listOf("کرج"), search("کر"))
        // "تهر" matches both the province title and the city named تهران, so two equal names come
        // back in list order.
        assertEquals(listOf("تهران", "تهران"), search("تهر"))
        assertEquals(emptyList<String>(), search("مشهد"))
    }

    @Test fun aBlankTextFiltersNothing() {
        // the screen then shows the whole list
        assertEquals(emptyList<String>(), search(" "))
        // A null text and a blank text give the same empty filteredCities.
        assertEquals(emptyList<String>(), search(null))
    }
}

/*
 * Builds a scrollable six-column grid for a bottom sheet. The grid is filled with five consecutive
 * blocks of cells. The first four blocks take their counts from the LicenseUtil row maps and their
 * keys and cell content from separate closure objects. Each closure gets its row's press callback
 * plus dirty. The fifth block is built inline with six cells, of which only two respond to touch.
 * Callers construct the class with the grid state and callbacks, then call it from inside a
 * composition.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

// Six-column grid with the licence plate characters, one block of items per row.
// dirty holds the change flags of the creating composable and is handed on to the row item lambdas.
internal class LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1(
    private val lazyGridListState: LazyGridState,
    private val on1stRowItemPressed: (index: Int) -> Unit,
    private val on2ndRowItemPressed: (index: Int) -> Unit,
    private val on3rdRowItemPressed: (index: Int) -> Unit,
    private val on4thRowItemPressed: (index: Int) -> Unit,
    private val on5thRowItemPressed: (index: Int) -> Unit,
    private val dirty: Int,
) {
    /**
     * Must run inside composition because it reads LocalColors and LocalDimensions, so the
     * background and padding follow whatever theme values are currently provided.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // All blocks flow into one continuous six-column grid, so a block whose count is not a
        // multiple of six leaves the next block starting mid-row; for example, a first map of 8
        // keys fills row one and columns 0–1 of row two, and block two begins at column 2. Height
        // is held between 360 and 370 dp with scrolling enabled, so content taller than that
        // scrolls.
        LazyVerticalGrid(
            columns = GridCells.Fixed(6),
            state = lazyGridListState,
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(min = 360.dp, max = 370.dp)
                .background(color = LocalColors.current.iWhite),
            contentPadding = PaddingValues(20.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            userScrollEnabled = true,
        ) {
            //1
            items(
                count = LicenseUtil.licenseCharacterFirstRowMap.keys.size,
                key = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x1,
                itemContent = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x2(on1stRowItemPressed, dirty),
            )
            //2

            items(
                count = LicenseUtil.licenseCharacterSecondRowMap.keys.size,
                key = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x3,
                itemContent = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4(on2ndRowItemPressed, dirty),
            )

            //3
            items(
                count = LicenseUtil.licenseCharacterThirdRowMap.keys.size,
                key = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x5,
                itemContent = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x6(on3rdRowItemPressed, dirty),
            )

            //4
            items(
                count = LicenseUtil.licenseCharacterFourthRowMap.keys.size,
                key = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x7,
                itemContent = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x8(on4thRowItemPressed, dirty),
            )

            //5
            items(
                count = 6,
            ) { index ->
                val isElevationEnabled = remember { mutableStateOf(false) }

                // Only cells 2 and 3 of the last block get a touch target; isElevationEnabled is
                // remembered per cell and handed to the content so the press state survives
                // recomposition.
                if (index == 2 || index == 3) {
                    TouchableScale(
                        onClick = remember(on5thRowItemPressed, index) {

                            // Keyed on the callback and index, so the click object is rebuilt only
                            // when one of them changes and reused otherwise.
                            LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x9x1x1(on5thRowItemPressed, index)
                        },
                        modifier = Modifier.padding(LocalDimensions.current.paddingExtraSmall),
                        content = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x9x2(index, isElevationEnabled),
                    )
                } else {
                    // The empty Box still takes up a grid cell, so the block always spans six
                    // cells.
                    Box(Modifier)
                }
            }

        }
    }
}

package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Brings the content of [bringIntoViewRequester] into view.
 *
 * @property bringIntoViewRequester The requester whose content is brought into view
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class FirstTabContentFirstTabContentClosure3x1x1x3x1(
    private val bringIntoViewRequester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is only part of the suspend (CoroutineScope) -> Unit signature. The call
     * suspends until the content has been scrolled into view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}

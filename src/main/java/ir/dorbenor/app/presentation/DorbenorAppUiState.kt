package ir.dorbenor.app.presentation

import kotlin.Pair

/**
 * Represents the UI state for the app's main application screen.
 *
 * This data class holds the state of the UI for the app's main application screen, including a
 * list of alert messages. It provides properties for managing the alert messages that can be
 * displayed to the user.
 *
 * @property alertItems The list of alert messages to display. Defaults to an empty list.
 */
data class DorbenorAppUiState(
    val alertItems: List<AlertModel> = emptyList(), // Default value is an empty list
    val adsId: String? = null,
    val unAuthorizedError: Pair<Boolean,String>? = null
)

/*
 * Lists the two states a home header can take: expanded or collapsed.
 */
package ir.dorbenor.home.presentation.model

enum class HomeHeaderState {
    Expanded, Collapsed
}

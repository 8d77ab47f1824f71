/*
 * Keeps one shared composable lambda instance, wrapping the search bar placeholder text, for
 * reuse.
 */
package ir.dorbenor.citySelection.presentation.widget

import androidx.compose.runtime.internal.composableLambdaInstance

internal object SearchBarSingletons {
  internal val lambda1 = composableLambdaInstance(
      key = -985531146,
      tracked = false,
      block = SearchBarTextLambda
  )
}

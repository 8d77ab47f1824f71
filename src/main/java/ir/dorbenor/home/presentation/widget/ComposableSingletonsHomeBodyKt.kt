/*
 * Holds lambda_1 and lambda_2, two composable lambdas that each draw nothing.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.Composable

object ComposableSingletonsHomeBodyKt {

	@JvmField
	val lambda_1: @Composable () -> Unit = {}

	@JvmField
	val lambda_2: @Composable () -> Unit = {}
}

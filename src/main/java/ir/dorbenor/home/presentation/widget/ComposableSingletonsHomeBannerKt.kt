/*
 * Supplies emptyLoading, a composable lambda that draws nothing.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.Composable

object ComposableSingletonsHomeBannerKt {

	@JvmField
	val emptyLoading: @Composable () -> Unit = {}
}

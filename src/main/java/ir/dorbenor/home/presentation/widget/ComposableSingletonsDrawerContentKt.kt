/*
 * Supplies two shared lazy-list item lambdas. loadingItem centers a loading indicator in all the
 * space it receives, and spacerItem inserts a fixed gap.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

object ComposableSingletonsDrawerContentKt {

	@JvmField
	val loadingItem: @Composable LazyItemScope.() -> Unit = {
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.Center,
			content = { CustomLoading() },
		)
	}

	/**
	 * requiredHeight keeps the gap at exactly 32 dp, even when the parent passes different height
	 * constraints.
	 */
	@JvmField
	val spacerItem: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.requiredHeight(32.dp))
	}
}

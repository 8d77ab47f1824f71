/*
 * Turns the auto-pay repository flow into a state flow in the view model scope, then passes each
 * value, starting with null, to an AutoPayResultUpdater.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

class AutoPayInformationObserver(private val viewModel: HomeViewModel) 
{
	suspend operator fun invoke() 
	{
		val updater = AutoPayResultUpdater(viewModel)
		viewModel.autoPayRepository.observeAutoPayInformation().stateIn(
			viewModel.viewModelScope,
			SharingStarted.WhileSubscribed(5000L, 9223372036854775807L),
			null
		).collectLatest { updater(it) }
	}
}

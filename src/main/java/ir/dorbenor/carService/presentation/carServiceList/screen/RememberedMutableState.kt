package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a state holding the value and stores it as the composer's remembered value.
internal fun rememberedMutableState(value: Int, composer: Composer): MutableState<Int> {
    val state = mutableStateOf(value)
    // Always creates a new state, then stores it in the composer's current remembered slot so
    // later compositions can read it back.
    composer.updateRememberedValue(state)
    return state
}

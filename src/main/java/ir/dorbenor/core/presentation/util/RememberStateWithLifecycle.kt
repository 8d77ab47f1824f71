package ir.dorbenor.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

// Stand-in: called by HomeScreen but not held by the first commit. Collects the flow while the lifecycle is started.
@Composable
fun <T> rememberStateWithLifecycle(stateFlow: StateFlow<T>): State<T> = stateFlow.collectAsStateWithLifecycle()

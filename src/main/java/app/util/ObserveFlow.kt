package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/** The changes of a state from now on, without its current value. */
fun <T> observeFlow(state: StateFlow<T>): Flow<T> = state.drop(1)

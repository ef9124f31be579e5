/*
 * Feeds the shared global state, passed through nh.i0_2.w, to handler kind 1.
 */
package app.article2

import app.common.SharedStates

internal suspend fun observeCodename(
    viewModel: MainViewModel
) {
    val globalState = SharedStates.globalState
    val flow = nh.i0_2.w(globalState)
    flow.collect(ContentPageEffectHandler(viewModel, 1))
}

/*
 * Feeds the view model's session flow, passed through nh.i0_2.w, to handler kind 0.
 */
package app.article2

internal suspend fun observeCategories(
    viewModel: MainViewModel
) {
    val sessionFlow = viewModel.accountManager.sessionFlow
    val flow = nh.i0_2.w(sessionFlow)
    flow.collect(ContentPageEffectHandler(viewModel, 0))
}

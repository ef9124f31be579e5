/*
 * Checks the article page feature flag once. When it is on, the list loads without the refresh
 * flag. When it is off, the hosting activity is finished.
 */
package app.articles

import app.sync.FeatureFlag

internal class FeatureFlagCoroutine(
    private val fragment: ComposeFragment
) {
    suspend fun run() {
        val isEnabled = fragment.featureFlagRepo.isEnabled(FeatureFlag.ARTICLE_PAGE)
        if (isEnabled) {
            fragment.viewModel.reloadArticles(isRefresh = false)
        } else {
            fragment.requireActivity().finish()
        }
    }
}

package tabmodel

import digital.riag.appsolution.models.response.TabType

/**
 * One tab of a tab page: its title and what it shows, a content page (contentId), an article page
 * (slug) or a web page (url).
 */
data class TabEntry(
    @JvmField val title: String,
    @JvmField val type: TabType,
    @JvmField val contentId: String?,
    @JvmField val url: String?,
    @JvmField val slug: String?,
)

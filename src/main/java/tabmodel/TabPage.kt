package tabmodel

import info.body.InfoView

/**
 * A page of tabs: its title, its tabs (null when the page has none) and the info view shown
 * with it.
 */
data class TabPage(
    @JvmField val title: String,
    @JvmField val tabs: List<TabEntry>?,
    @JvmField val pageInfo: InfoView?,
)

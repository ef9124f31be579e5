package mapper

import data.mapper.InfoViewMapper
import digital.riag.appsolution.models.response.TabPageDTO
import tabmodel.TabEntry
import tabmodel.TabPage

/**
 * Maps a tab page DTO to its model; a tab's codename becomes its content id.
 */
class TabPageMapper(private val infoViewMapper: InfoViewMapper) {

    fun toDomain(from: TabPageDTO): TabPage = TabPage(
        title = from.title,
        tabs = from.tabs?.map { TabEntry(it.title, it.type, it.codename, it.url, it.slug) },
        pageInfo = from.infoView?.let(infoViewMapper::toDomain),
    )
}

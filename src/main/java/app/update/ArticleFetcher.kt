package app.update

import app.content2.ContentPage
import app.page.mapper.ContentPageMapper
import digital.riag.appsolution.models.response.ContentPageDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Written for this build (the tree names it only): the content page screen's source of pages.
 * A loaded page's DTO is mapped to its widgets and handed to the collectors of articlesFlow.
 */
class ArticleFetcher(private val mapper: ContentPageMapper) {
    private val pages = MutableSharedFlow<ContentPage>(replay = 1)
    val articlesFlow: SharedFlow<ContentPage> get() = pages

    suspend fun publish(dto: ContentPageDTO) = pages.emit(mapper.toContentPage(dto, false))
}

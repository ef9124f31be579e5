/*
 * Collects EventChannels.eventFlow with a LoadArticleBlock built from this session and a null
 * second argument.
 */
package app.article2

import app.content3.collectFlow
import app.base.EventChannels

class ArticlePrefetchJob(
    private val session: ArticleSession,
) {
    suspend fun run() {
        collectFlow(
            EventChannels.eventFlow,
            LoadArticleBlock(session, null),
        )
    }
}

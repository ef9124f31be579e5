/*
 * Lists the three kinds of tab a TabItemDTO can declare.
 */
package digital.riag.appsolution.models.response

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = false,
)
enum class TabType {
    CONTENT_PAGE,

    ARTICLE_PAGE,

    WEBVIEW,
}

/*
 * The kinds of info body item, passed to InfoBodyItem by subclasses such as InfoBodyText.
 */
package digital.riag.appsolution.models.response

enum class InfoBodyType {
    TITLE,
    TEXT,
    TABLE,
    LIST,
    IMAGE_TEXT,
    IMAGE_HORIZONTAL_LIST
}

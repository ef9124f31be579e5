package content

/** The Cache-Control a content page is asked with; its text is the header's value. */
enum class ArticleKind(private val header: String) {
    /** Fetched from the network and kept in the HTTP cache, as the pre-cache wants the page. */
    SECTION("no-cache");

    override fun toString(): String = header
}

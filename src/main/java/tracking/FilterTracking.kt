package tracking

/** Written for this build: the article filter screen's actions, each under the event name it is sent with. */
enum class FilterAction(val eventName: String) {
    ApplyFilter("apply_filter"),
    ShowMore("filter_show_more"),
    ShowLess("filter_show_less"),
}

/**
 * Written for this build: the filter state sent with the filter screen's events: the sort order,
 * the selected terms by facet, and the list's owner, if any.
 */
class FilterSnapshot(val sort: String, val activeFilters: Map<String, String>?, val owner: String?) : TrackingParam {
    override val key = "filter"
    override val value: Any? get() = mapOf("sort" to sort, "filters" to activeFilters, "owner" to owner)
}

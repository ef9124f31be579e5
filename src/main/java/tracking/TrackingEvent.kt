package tracking

/**
 * The user actions the screens report, each under the event name it is sent with.
 */
enum class TrackingEvent(val eventName: String) {
    AddProduct("add_product"),
    RemoveProduct("remove_product"),
    MarkDone("mark_done"),
    MarkOpen("mark_open"),
    ShowMarkedItems("show_marked_items"),
    HideMarkedItems("hide_marked_items"),
    MarkAllItems("mark_all_items"),
    DeleteAllItems("delete_all_items"),
    DeleteDoneItems("delete_done_items"),
    RestoreAllItems("restore_all_items"),
    SearchProducts("search_products"),
    SearchCleared("search_cleared"),
    Search("search"),
    CancelFilter("cancel_filter"),
}

package events

/**
 * A one-off message for the screen: how many items it is about, its kind (1: removed, with undo)
 * and the action its button runs.
 */
data class EventWrapper(val count: Int, val kind: Int, val action: () -> Unit)

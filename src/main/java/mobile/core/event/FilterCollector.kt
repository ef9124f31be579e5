/*
 * With direction 0, each call tests one item against predicate, appends matching items to the list
 * it was given, and returns whether the item matched. Any other direction treats the argument as
 * an index and returns predicate applied to the element at that index.
 */
package mobile.core.event

class FilterCollector(
    @JvmField val direction: Int,
    @JvmField val items: MutableList<Any?>,
    @JvmField val predicate: (Any?) -> Any?
) : (Any?) -> Any? {

    // Applies the wrapped function to the element at the given position
    fun invokeAt(index: Int): Any? {
        val direction = direction
        val predicate = predicate
        val items = items
        // Every branch does the same lookup, so direction does not change the result here.
        return when (direction) {
            1 -> predicate(items[index])
            2 -> predicate(items[index])
            3 -> predicate(items[index])
            4 -> predicate(items[index])
            5 -> predicate(items[index])
            else -> predicate(items[index])
        }
    }

    override fun invoke(item: Any?): Any? {
        return when (direction) {
            0 -> {
                // Predicate must return a Boolean in this mode, or the cast throws.
                val matches = predicate(item) as Boolean
                if (matches) {
                    // Matches build up in the list from the constructor across calls.
                    items.add(item)
                    true
                } else {
                    false
                }
            }
            // toInt truncates, so 2.7 reads index 2, and an index outside the list throws
            // IndexOutOfBoundsException.
            1 -> invokeAt((item as Number).toInt())
            2 -> invokeAt((item as Number).toInt())
            3 -> invokeAt((item as Number).toInt())
            4 -> invokeAt((item as Number).toInt())
            5 -> invokeAt((item as Number).toInt())
            else -> invokeAt((item as Number).toInt())
        }
    }
}

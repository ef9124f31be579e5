/*
 * Formats a map entry as key=value, printing arrays by their contents rather than their identity
 * and any other value with toString.
 */
package app.mapformat

internal object MapEntryFormatter : (Map.Entry<String, Any>) -> String {
    override fun invoke(entry: Map.Entry<String, Any>): String = with(entry) {
        val formattedKey: String = key
        // Each primitive array type needs its own branch because none of them is an Array<*>; an
        // IntArray of 1 and 2 gives [1, 2].
        val formattedValue = when (val entryValue = value) {
            is BooleanArray -> entryValue.contentToString()
            is CharArray -> entryValue.contentToString()
            is ByteArray -> entryValue.contentToString()
            is ShortArray -> entryValue.contentToString()
            is IntArray -> entryValue.contentToString()
            is FloatArray -> entryValue.contentToString()
            is LongArray -> entryValue.contentToString()
            is DoubleArray -> entryValue.contentToString()
            is Array<*> -> entryValue.contentToString()
            else -> entryValue.toString()
        }
        "$formattedKey=$formattedValue"
    }
}

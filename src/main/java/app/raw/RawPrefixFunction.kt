package app.raw

import kotlin.jvm.internal.Lambda

/** Prefixes its argument with `(raw) `. */
object RawPrefixFunction : Lambda<String>(1), (String) -> String {
    override fun invoke(p1: String): String {
        // For example, "abc" becomes "(raw) abc".
        return "(raw) ${p1}"
    }
}

/*
 * Wraps strings longer than one character as "L…;", so "a/B" becomes "La/B;" while "I" stays as it
 * is.
 */
package app.metadata

object ClassDescriptorFormatter : Function1<String, String> {
    override fun invoke(p1: String): String {
        return if (p1.length > 1) {
                "L$p1;"
            } else {
                p1
            }
    }
}

/*
 * Function object that ignores its input and always returns null.
 */
package app.search2

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}

package stringutil

/**
 * Builds a string of the given capacity from text, as the generated adapters' toString does;
 * description names the builder call it stands for.
 */
object StringBuilderUtils {
    @JvmStatic
    fun build(capacity: Int, text: String, description: String): String =
        StringBuilder(capacity).append(text).toString()
}

package collections

object StringListUtils {
    /** The bytes as lower-case hex, two digits each. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}

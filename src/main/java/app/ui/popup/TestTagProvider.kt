/*
 * Every kind except 1 returns a new random UUID on each call, so those tags never repeat; kind 1
 * always returns the same fixed string.
 */
package app.ui.popup

/**
 * Test tag provider lambdas
 */
class TestTagProvider(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return java.util.UUID.randomUUID()
            1 -> return "DEFAULT_TEST_TAG"
            2 -> return java.util.UUID.randomUUID()
            else -> return java.util.UUID.randomUUID()
        }
    }

    companion object {
        val RANDOM_UUID: TestTagProvider = TestTagProvider(0)
        val DEFAULT_TEST_TAG_PROVIDER: TestTagProvider = TestTagProvider(1)
        val RANDOM_UUID_ALT: TestTagProvider = TestTagProvider(2)
    }
}

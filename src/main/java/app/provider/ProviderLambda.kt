package app.provider

// Kind 0 yields the host's provided value, any other kind yields the host itself.
class ProviderLambda(
    private val host: ProviderHost,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Calls provide() on every invocation; the result is never cached.
        0 -> host.provide()
        else -> host
    }
}

package app.text.regex

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [MatchResult.next], used to step from one match to the following one.
 */
class MatchNextReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<MatchResult, MatchResult?> {

    /**
     * p0 must be a MatchResultImpl; any other MatchResult makes the cast throw.
     */
    override fun invoke(p0: MatchResult): MatchResult? = (p0 as MatchResultImpl).next()

    companion object {
        // One shared reference; its owner, name and signature identify next() for reflection and
        // equality.
        @JvmField
        val INSTANCE = MatchNextReference(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }
}

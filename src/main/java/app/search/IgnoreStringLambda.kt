package app.search

internal class IgnoreStringLambda : Function1<String, Unit> {

    // The passed value is ignored
    override fun invoke(updated: String) {
    }

    companion object {

        /**
         * One instance serves every caller, as the lambda keeps no state.
         */
        val instance: IgnoreStringLambda = IgnoreStringLambda()
    }
}

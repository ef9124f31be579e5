package app.text.regex

/**
 * Iterates the ranges of a [MatchRangesSequence]'s input that lie between the matches
 * reported by its match function, honouring the sequence's start index and limit.
 */
class RegexMatchIterator(private val sequence: MatchRangesSequence) : Iterator<IntRange> {

    // -1: next range not computed yet, 0: no further range, 1: nextItem holds the next range
    private var nextState: Int = -1
    private var nextItem: IntRange? = null

    /**
     * Clamped, so a negative or too-large startIndex starts at 0 or at the end.
     */
    private var searchIndex = sequence.startIndex.coerceIn(0, sequence.input.length)

    private var nextSearchIndex = searchIndex

    private var matchCount = 0

    private fun calculateNext() {
        // -1 means the last range was already produced.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // With limit n > 0, at most n ranges come out, and the n-th takes the rest. E.g. limit 2
        // on "a,b,c" split at "," gives 0..0 and 2..4.
        if (sequence.limit > 0 && ++matchCount >= sequence.limit || nextSearchIndex > sequence.input.length) {
            nextItem = searchIndex..sequence.input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch.invoke(sequence.input, nextSearchIndex)

            if (match == null) {
                nextItem = searchIndex..sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val index = match.first
                val length = match.second

                nextItem = searchIndex until index
                searchIndex = index + length

                // An empty match must still move the search forward.
                nextSearchIndex = searchIndex + (if (length == 0) 1 else 0)
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }

    /**
     * Works without a prior hasNext() call. Throws NoSuchElementException once the last range was
     * returned.
     */
    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem as IntRange

        nextItem = null
        nextState = -1

        return result
    }

}

/*
 * Resolves a target and a source into one value. Two maps are merged by MapMerger when both key
 * sets pass isMergeableKeySet; otherwise, or when the merge throws, the source is returned. For
 * any other pair, shallow mode returns the source. Deep mode wraps two collections in
 * CombinedCollection and keeps the target for everything else.
 */
package app.merge

import util.isMergeableKeySet

public class MergeFunction(
    private val deep: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(target: Any?, source: Any?): Any? {
        if (target is Map<*, *> && source is Map<*, *>) {
            return if (target.keys.isMergeableKeySet() && source.keys.isMergeableKeySet()) {
                try {
                    MapMerger.merge(target, source, deep)
                } catch (e: Exception) {
                    source
                }
            } else {
                source
            }
        }

        if (!deep) {
            return source
        }

        if (target is Collection<*> && source is Collection<*>) {
            return CombinedCollection(target, source)
        }

        return target
    }
}

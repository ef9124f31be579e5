/*
 * Value wrapper around a list of rollout assignments. Equality and hashing delegate to the list,
 * so two states are equal when their lists hold equal elements in the same order.
 */
package diagnostics;

import java.util.List;

import strings.BuilderText;

public final class RolloutsState extends AbstractRolloutsState {
    public final List rolloutAssignments;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractRolloutsState)) {
            return false;
        }
        return this.rolloutAssignments.equals(((RolloutsState) ((AbstractRolloutsState) obj)).rolloutAssignments);
    }

    public final int hashCode() {
        // An empty list hashes to 1 under the List contract, so an empty state hashes to 1 ^
        // 1000003 = 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return BuilderText.appendAndFinish(new StringBuilder("RolloutsState{rolloutAssignments="), this.rolloutAssignments, "}");
    }
}

/*
 * Pairs a suspend lock with a sessions subscriber that starts as null and is assigned later
 * through the public mutable field. equals and hashCode cover both fields, so the hash changes
 * once the subscriber is set. A Dependency put in a hash-based collection before that point is
 * then looked up under a different hash.
 */
package session;

import crashes.SessionsSubscriber;

import locks.SuspendLock;
import locks.SuspendLockImpl;

import support.Checks;

public final class Dependency {
    public final SuspendLock mutex;
    public SessionsSubscriber subscriber;

    public Dependency(SuspendLockImpl mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return Checks.areEqual(this.mutex, dependency.mutex) && Checks.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        int hashCode = this.mutex.hashCode() * 31;
        SessionsSubscriber subscriber = this.subscriber;
        // A null subscriber adds 0, so before assignment the hash is just the lock's hash times
        // 31.
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}

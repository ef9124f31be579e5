/*
 * Value type holding a session id that is checked for null on construction. equals, hashCode and
 * toString all derive from that one string, so two instances with the same id compare equal.
 * toString gives SessionDetails(sessionId=<id>).
 */
package session;

import app.ui4.ComposeUtil;

import support.Checks;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String str) {
        Checks.checkParam(str, "sessionId");
        this.sessionId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return Checks.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return ComposeUtil.appendTail(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ")");
    }
}

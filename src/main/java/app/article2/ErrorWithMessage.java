/*
 * CodeVoucherState holding an optional message; two instances are equal when their messages are
 * equal, including when both are null.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWithMessage implements CodeVoucherState {
    public final String message;

    public ErrorWithMessage(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorWithMessage)) {
            return false;
        }
        ErrorWithMessage errorWithMessage = (ErrorWithMessage) obj;
        return Intrinsics.areEqual(this.message, errorWithMessage.message);
    }

    /**
     * A null message hashes to 0, which agrees with equals treating two null messages as equal.
     */
    @Override
    public final int hashCode() {
        String str = this.message;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    /**
     * Example: a null message prints as Error(message=null).
     */
    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}

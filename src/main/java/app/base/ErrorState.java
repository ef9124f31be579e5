/*
 * Error variant of UiState that wraps a required throwable; the only constructor sets message and
 * data to null. Equality and the hash cover all three fields, so two errors are equal only when
 * their throwables compare equal.
 */
package app.base;

import app.content3.Checks;

public final class ErrorState extends UiState {
    public final Throwable throwable;
    public final String message;
    public final Object data;

    public ErrorState(Throwable throwable) {
        // Rejecting null here matters because hashCode calls throwable.hashCode() without a null
        // check.
        Checks.checkParameter(throwable, "throwable");
        this.throwable = throwable;
        this.message = null;
        this.data = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (!Checks.areEqual(this.throwable, errorState.throwable)) {
            return false;
        }
        if (!Checks.areEqual(this.message, errorState.message)) {
            return false;
        }
        if (!Checks.areEqual(this.data, errorState.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Combined as (throwable*31 + message)*31 + data, with null fields counting as 0; with
        // message and data null, the result is the throwable's hash times 961.
        int m = ((this.throwable.hashCode() * 31)
                + (this.message == null ? 0 : this.message.hashCode()))
                * 31;
        Object data = this.data;
        hashCode = data != null ? data.hashCode() : 0;
        return m + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(throwable=");
        sb.append(this.throwable);
        sb.append(", msg=");
        sb.append(this.message);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return (sb.toString());
    }
}

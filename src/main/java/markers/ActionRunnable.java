package markers;

import g0.d_2;

import app.consent3.p_2;

/**
 * Runs one of two actions on the stored target; kind decides which, so the target's type must
 * match the cast that kind applies.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // kind 0 sets up the manager's listeners, any other kind raises the target's thread-local flag
        switch (kind) {
            case 0:
                ((d_2) target).i();
                return;
            // Every nonzero kind lands here, so the target must then be a p_2 or the cast throws
            // ClassCastException.
            default:
                ((ThreadLocal) ((p_2) target).d_3).set(Boolean.TRUE);
                return;
        }
    }
}

/*
 * Runnable whose kind picks the work. Kind 0 resets MainActivity's tabIndex to 0, and any other
 * kind sends message 1 to a ClusterHandler. Kind 0 needs a MainActivity target and other kinds
 * need a ClusterHandler; a target of the wrong type fails with ClassCastException.
 */
package app.main;

import android.os.Handler;

import digital.riag.appsolution.MainActivity;

import app.map.cluster.ClusterHandler;
import app.content3.i0_2;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int init = MainActivity.classInit;
                i0_2.l(mainActivity, "this$0");
                // The tap sequence paused, so the counter starts over.
                mainActivity.tabIndex = 0;
                return;
            default:
                Handler handler = (ClusterHandler) this.target;
                int refresh = ClusterHandler.refreshMessage;
                // sendEmptyMessage queues message 1 on the handler's looper rather than handling
                // it inline.
                handler.sendEmptyMessage(1);
                return;
        }
    }
}

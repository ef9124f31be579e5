/*
 * Receives a Boolean result and, on API 33 or later, passes a new NotificationPermissionRequest
 * holding the activity and that value to nh.x_2.s1; on older versions the result is dropped.
 */
package app.main;

import android.os.Build;

import digital.riag.appsolution.MainActivity;

import app.common.Callback;
import app.content3.i0_2;

public final class PermissionResultHandler implements androidx.activity.result.b_2, Callback {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.common.Callback
    public final void a(Object result) {
        Boolean granted = (Boolean) result;
        int init = MainActivity.classInit;
        MainActivity mainActivity = this.activity;
        i0_2.l(mainActivity, "this$0");
        // API 33 is the level that introduced the runtime notification permission.
        if (Build.VERSION.SDK_INT >= 33) {
            nh.x_2.s1(nh.x_2.C0(mainActivity), null, 0, new NotificationPermissionRequest(mainActivity, granted, null), 3);
        }
    }
}

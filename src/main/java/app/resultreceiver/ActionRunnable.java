/*
 * Packs one deferred action into a Runnable. A target, an int argument and a payload are stored at
 * construction, and run() picks the action by kind, casting the fields to the types that action
 * needs. Some constructors take kind from the caller; the intent constructor fixes kind 6, and the
 * init-callback constructors fix kind 5 and copy the callbacks into a new list. A kind paired with
 * objects of other types fails with ClassCastException.
 */
package app.resultreceiver;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.emoji2.text.j_2;
import androidx.work.impl.foreground.SystemForegroundService;

import app.callbacks.StatusCallback;
import app.compat.CompatWrapper;
import app.contract.ImmediateResult;
import app.dispatch.IntentDispatcher;
import app.permission.PermissionResultCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public ActionRunnable(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the first constructor, with payload and arg in swapped parameter
     * order.
     */
    public ActionRunnable(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    public ActionRunnable(Object target, Intent intent, int arg) {
        this.kind = 6;
        this.payload = target;
        this.target = intent;
        this.arg = arg;
    }

    public ActionRunnable(j_2 initCallback, int arg) {
        this.kind = 5;
        if (initCallback == null) {
            throw new NullPointerException("initCallback cannot be null");
        }
        // A single callback is wrapped in a fresh mutable list, so case 5 handles one callback or
        // many the same way.
        this.payload = new ArrayList(Arrays.asList(new j_2[]{initCallback}));
        this.arg = arg;
        this.target = null;
    }

    public ActionRunnable(int arg, ArrayList initCallbacks) {
        this(initCallbacks, arg, (Throwable) null);
        this.kind = 5;
    }

    public ActionRunnable(List initCallbacks, int arg, Throwable throwable) {
        this.kind = 5;
        if (initCallbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        // The list is copied, so later changes to the caller's list do not change which callbacks
        // run.
        this.payload = new ArrayList(initCallbacks);
        this.arg = arg;
        this.target = throwable;
    }

    // the action to run is chosen by kind
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        int i2 = this.arg;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                ((ResultReceiverProxy) obj).onReceiveResult(i2, (Bundle) obj2);
                return;
            case 1: {
                ActivityResultRegistry registry = (androidx.activity.g_2) obj;
                Object value = ((ImmediateResult) obj2).getValue();
                // Case 1 reads a String key for arg from registry.a; when that key is null, the
                // result is dropped.
                String key = (String) registry.a.get(i2);
                if (key != null) {
                    androidx.activity.result.e_2 entry = (androidx.activity.result.e_2) registry.e.get(key);
                    if (entry != null) {
                        ActivityResultCallback callback = entry.a;
                        if (callback != null) {
                            // The callback runs only if removing the key from registry.d succeeds;
                            // otherwise nothing is delivered.
                            if (registry.d.remove(key)) {
                                callback.onActivityResult(value);
                            }
                            return;
                        }
                    }
                    // When there is no entry or no callback, the key is removed from registry.g
                    // and the value is stored in registry.f under that key.
                    registry.g.remove(key);
                    registry.f.put(key, value);
                }
                return;
            }
            // Case 2 reports the send exception by dispatching result code 0 with an intent that
            // carries the exception as an extra.
            case 2:
                ((androidx.activity.g_2) obj).dispatchResult(i2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) obj2));
                return;
            case 3:
                String[] strArr = (String[]) obj2;
                // Case 3 gets one grant state per permission name from the package manager for
                // this package, then passes arg, the names and the states to the activity's
                // permission callback. The activity must implement PermissionResultCallback.
                int[] iArr = new int[strArr.length];
                Activity activity = (Activity) obj;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = strArr.length;
                for (int i3 = 0; i3 < length; i3++) {
                    iArr[i3] = packageManager.checkPermission(strArr[i3], packageName);
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(i2, strArr, iArr);
                return;
            case 4:
                StatusCallback statusCallback = (StatusCallback) ((CompatWrapper) obj2).target;
                // Case 4 does nothing when the wrapped status callback is null.
                if (statusCallback != null) {
                    statusCallback.onStatus(i2);
                    return;
                }
                return;
            case 5:
                List callbacks = (List) obj2;
                int size = callbacks.size();
                // Case 5 calls a() on every callback when arg is not 1, and b() on every callback
                // when arg is 1.
                if (i2 != 1) {
                    for (int i4 = 0; i4 < size; i4++) {
                        ((j_2) callbacks.get(i4)).a();
                    }
                    return;
                }
                for (int i5 = 0; i5 < size; i5++) {
                    ((j_2) callbacks.get(i5)).b();
                }
                return;
            case 6:
                ((IntentDispatcher) obj2).dispatch((Intent) obj, i2);
                return;
            // Case 7 posts the payload notification with id arg through the service's u field.
            case 7:
                ((SystemForegroundService) obj).u.notify(i2, (Notification) obj2);
                return;
            // Every other kind starts settling the bottom sheet's view toward state arg.
            default:
                ((BottomSheetBehavior) obj).startSettling((View) obj2, i2, false);
                return;
        }
    }
}

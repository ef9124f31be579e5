/*
 * Forwards Timber log calls to the crash reporter but skips priorities 2 and 3, Android's VERBOSE
 * and DEBUG. Each remaining call sets the priority, tag and message keys. It then records either
 * the given throwable or a new Exception built from the message.
 */
package app.main;

import crashes.CrashReporter;

import timber.log.Timber;

import reporting.FirebaseProvider;

import support.Checks;

public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public final void log(int i, String str, String str2, Throwable th) {
        Checks.checkParam(str2, "message");
        if (!(i == 2 || i == 3)) {
            FirebaseProvider provider = FirebaseProvider.getInstance();
            String num = Integer.toString(i);
            CrashReporter crashReporter = provider.core;
            crashReporter.setKey("priority", num);
            // A null tag is stored as an empty string, so the tag key is overwritten on every call
            // and never keeps the previous call's value.
            if (str == null) {
                str = "";
            }
            crashReporter.setKey("tag", str);
            crashReporter.setKey("message", str2);
            if (th == null) {
                provider.recordError(new Exception(str2));
            } else {
                provider.recordError(th);
            }
        }
    }
}

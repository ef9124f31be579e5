package app.inbox;

import android.content.SharedPreferences;

/**
 * The stored consent (USER_CONSENT) that gates push, the inbox and tracking, and the hooks the
 * consent manager calls after it stores a choice.
 */
public abstract class ConsentPreferences {
    public SharedPreferences sharedPrefs;

    /** Tells the registered listeners that the stored consent changed. */
    public abstract void notifyChanged();

    /** Brings the push service in line with the stored consent. */
    public abstract void refresh();
}

/*
 * Splits one editing session across two SharedPreferences files. Every put and remove call is
 * routed by its key to one of two editors created up front. clear, apply and commit act on both
 * editors, so a batch is written to both files only when one of those two finishing calls runs.
 */
package app.compat;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Set;

import prefkeys.PrefKeyRegistry;

/**
 * {@link SharedPreferences.Editor} that writes the keys listed in {@link PrefKeyRegistry}
 * to the secondary preferences and every other key to the primary preferences.
 */
public final class DualPrefsEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor primaryEditor;
    public final SharedPreferences.Editor secondaryEditor;

    public DualPrefsEditor(SharedPreferences primary, SharedPreferences secondary) {
        // Both editors are created once here, so every edit made before apply or commit builds up
        // in them.
        primaryEditor = primary.edit();
        secondaryEditor = secondary.edit();
    }

    @Override
    public final void apply() {
        primaryEditor.apply();
        secondaryEditor.apply();
    }

    @Override
    public final Editor clear() {
        // Clears both files, whatever keys the registry lists.
        primaryEditor.clear();
        secondaryEditor.clear();
        return this;
    }

    @Override
    public final boolean commit() {
        // Both commits always run because each is stored before the two are combined; a false
        // result can mean that one file was written and the other was not.
        boolean primaryCommitted = primaryEditor.commit();
        boolean secondaryCommitted = secondaryEditor.commit();
        return primaryCommitted && secondaryCommitted;
    }

    @Override
    public final Editor putBoolean(String key, boolean value) {
        getTargetEditorByKey(key)
                .putBoolean(key, value);
        return this;
    }

    @Override
    public final Editor putFloat(String key, float value) {
        getTargetEditorByKey(key)
                .putFloat(key, value);
        return this;
    }

    @Override
    public final Editor putInt(String key, int value) {
        getTargetEditorByKey(key)
                .putInt(key, value);
        return this;
    }

    @Override
    public final Editor putLong(String key, long value) {
        getTargetEditorByKey(key)
                .putLong(key, value);
        return this;
    }

    @Override
    public final Editor putString(String key, String value) {
        getTargetEditorByKey(key)
                .putString(key, value);
        return this;
    }

    @Override
    public final Editor putStringSet(String key, Set<String> values) {
        getTargetEditorByKey(key)
                .putStringSet(key, values);
        return this;
    }

    @Override
    public final Editor remove(String key) {
        getTargetEditorByKey(key)
                .remove(key);
        return this;
    }

    private Editor getTargetEditorByKey(String key) {
        // Keys found in the registry set go to the secondary editor, and every other key goes to
        // the primary.
        if (PrefKeyRegistry.keys.contains(key)) {
            return secondaryEditor;
        } else {
            return primaryEditor;
        }
    }
}

/*
 * Forwards each map emitted to this observer to SettingsViewModel.updateFromMap, gated by the
 * guard's isActive result read at the moment of each change. Mode 0 forwards only while the guard
 * is active, and any other mode forwards only while it is inactive. The guard and target are fixed
 * at construction and are null-checked again on every change.
 */
package app.banner;

import java.util.Map;

import androidx.lifecycle.Observer;
import flags.FlagState;
import app.consent.ConsentHelper;
import kotlin.jvm.internal.Intrinsics;

// LiveData observer that hands a changed map to SettingsViewModel when the flag state matches the mode.
public final class MapChangeObserver implements Observer {
    public final int mode;
    public final FlagState guard;
    public final SettingsViewModel target;

    public MapChangeObserver(FlagState guard, SettingsViewModel target, int mode) {
        this.mode = mode;
        this.guard = guard;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        SettingsViewModel target = this.target;
        FlagState guard = this.guard;
        
        // Both branches run the same null checks on guard and target before testing the guard. The
        // map is checked only inside the if, so a null emission throws only when the guard
        // condition passes and is otherwise ignored.
        switch (mode) {
            case 0: {
                Map map = (Map) value;
                ConsentHelper helper = SettingsViewModel.consentHelper;
                Intrinsics.checkNotNullParameter(guard, "$this_with");
                Intrinsics.checkNotNullParameter(target, "this$0");
                
                if (guard.isActive()) {
                    Intrinsics.checkNotNullExpressionValue(map, "it");
                    target.updateFromMap(map);
                }
                break;
            }
                
            default: {
                Map map = (Map) value;
                ConsentHelper helper = SettingsViewModel.consentHelper;
                Intrinsics.checkNotNullParameter(guard, "$this_with");
                Intrinsics.checkNotNullParameter(target, "this$0");
                
                if (!guard.isActive()) {
                    Intrinsics.checkNotNullExpressionValue(map, "it");
                    target.updateFromMap(map);
                }
                break;
            }
        }
    }
}

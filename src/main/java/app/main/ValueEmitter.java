/*
 * Handler that turns each value passed to h into a badge count. h casts the value to Number, takes
 * its int value, passes it with the stored badge to UiHelpers.setBadgeCount, and returns lj.p_2.a.
 * Every branch of both switches makes that same call, so kind does not change what happens.
 */
package app.main;

import app.ui4.UiHelpers;

import kotlin.coroutines.Continuation;

public final class ValueEmitter implements qm.h_2 {
    public final int kind;
    public final wa.a_2 badge;

    public ValueEmitter(wa.a_2 badgeDrawable, int kind) {
        this.kind = kind;
        this.badge = badgeDrawable;
    }

    @Override
    public final Object h(Object value, Continuation continuation) {
        lj.p_2 unit = lj.p_2.a;
        int kind = this.kind;
        wa.a_2 badgeDrawable = this.badge;
        switch (kind) {
            case 0: {
                // A non-Number value throws ClassCastException, and a Long beyond int range is
                // narrowed: 4294967297L gives 1.
                int count = ((Number) value).intValue();
                switch (kind) {
                    case 0:
                        UiHelpers.setBadgeCount(badgeDrawable, count);
                        break;
                    default:
                        UiHelpers.setBadgeCount(badgeDrawable, count);
                        break;
                }
                return unit;
            }
            default: {
                int count = ((Number) value).intValue();
                switch (kind) {
                    case 0:
                        UiHelpers.setBadgeCount(badgeDrawable, count);
                        break;
                    default:
                        UiHelpers.setBadgeCount(badgeDrawable, count);
                        break;
                }
                return unit;
            }
        }
    }
}

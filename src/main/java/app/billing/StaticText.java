/*
 * UiText variant naming a string resource by id together with its format arguments. The arguments
 * are stored as a list so that equals and hashCode compare them by content, not by array identity.
 */
package app.billing;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaticText extends UiText {
    public final int resId;
    public final List args;

    public StaticText(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // With no arguments this is an empty list, so StaticText(5) equals another StaticText(5).
        List list = ArraysKt.toList(args);
        this.resId = resId;
        this.args = list;
    }

    public boolean equals(Object destination) {
        if (this == destination) {
            return true;
        }
        if (!(destination instanceof StaticText)) {
            return false;
        }
        StaticText staticText = (StaticText) destination;
        return this.resId == staticText.resId && Intrinsics.areEqual(this.args, staticText.args);
    }

    public int hashCode() {
        return (Integer.hashCode(this.resId) * 31) + this.args.hashCode();
    }

    public String toString() {
        return "Static(resId=" + this.resId + ", args=" + this.args + ")";
    }
}

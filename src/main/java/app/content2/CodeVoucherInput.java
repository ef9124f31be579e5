/*
 * Pairs a required title with a required CodeVoucherState as a ContentItem. Both are null-checked
 * at construction, so equals and hashCode can use them without null guards.
 */
package app.content2;

import app.article2.CodeVoucherState;
import kotlin.jvm.internal.Intrinsics;

public final class CodeVoucherInput implements ContentItem {
    public final CodeVoucherState codeVoucherState;
    public final String title;

    public CodeVoucherInput(String title, CodeVoucherState codeVoucherState) {
        // Kotlin's checkNotNullParameter throws on a null argument, naming the parameter, before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(codeVoucherState, "codeVoucherState");
        this.title = title;
        this.codeVoucherState = codeVoucherState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeVoucherInput)) {
            return false;
        }
        CodeVoucherInput codeVoucherInput = (CodeVoucherInput) obj;
        return Intrinsics.areEqual(this.title, codeVoucherInput.title) && Intrinsics.areEqual(this.codeVoucherState, codeVoucherInput.codeVoucherState);
    }

    @Override
    public final int hashCode() {
        // Combines as title.hashCode() * 31 + the state's hash, so a title of "A" (hash 65) adds
        // 2015 to whatever the state hashes to.
        return this.codeVoucherState.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CodeVoucherInput(title=" + this.title + ", codeVoucherState=" + this.codeVoucherState + ")";
    }
}

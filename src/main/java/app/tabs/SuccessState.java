/*
 * Tab state for a loaded tab page, holding the page, the selected tab position and a refresh
 * counter. It behaves as a value: it equals another SuccessState exactly when all three fields
 * match, and its hash and text are built from the same three fields.
 */
package app.tabs;

import kotlin.jvm.internal.Intrinsics;

import tabmodel.TabPage;

public final class SuccessState extends TabState {
    public final TabPage tabPage;
    public final int currentTabPosition;
    public final int refreshCount;

    public SuccessState(TabPage tabPage, int currentTabPosition, int refreshCount) {
        super();
        this.tabPage = tabPage;
        this.currentTabPosition = currentTabPosition;
        this.refreshCount = refreshCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SuccessState) {
            SuccessState successState = (SuccessState) other;
            return Intrinsics.areEqual(this.tabPage, successState.tabPage) && this.currentTabPosition == successState.currentTabPosition && this.refreshCount == successState.refreshCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        TabPage tabPage = this.tabPage;
        // Computes (page hash * 31 + position) * 31 + refreshCount; Integer.hashCode returns the
        // int itself. This method needs a non-null tabPage, while equals and toString accept a
        // null one.
        return Integer.hashCode(this.refreshCount) + (tabPage.hashCode() * 31 + Integer.hashCode(this.currentTabPosition)) * 31;
    }

    @Override
    public final String toString() {
        TabPage tabPage = this.tabPage;
        int currentTabPosition = this.currentTabPosition;
        int refreshCount = this.refreshCount;
        StringBuilder sb = new StringBuilder("Success(tabPage=");
        sb.append(tabPage);
        sb.append(", currentTabPosition=");
        sb.append(currentTabPosition);
        sb.append(", refreshCount=");
        return sb.append(refreshCount).append(")").toString();
    }
}

/*
 * Receives the remeasurement handle once it is available and stores it on the scrollable this
 * listener was built for. Kind 0 sets it on a ListState field; any other kind writes it into a
 * PagerScrollState's remeasurementState.
 */
package app.compose.lazy;

import kotlin.jvm.internal.Intrinsics;
import app.layout.RemeasureCallback;
import app.pager.PagerScrollState;
import app.ui.content.Scrollable;

public final class RemeasureListener implements RemeasureCallback {
    public final int kind;
    public final Scrollable node;

    /**
     * kind must match the node's actual type, or the cast in the callback fails with
     * ClassCastException.
     */
    public RemeasureListener(Scrollable node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override // app.layout.RemeasureCallback
    public final void onRemeasurementAvailable(androidx.compose.ui.node.a_2 remeasurement) {
        int i = this.kind;
        Scrollable scrollable = this.node;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(remeasurement, "remeasurement");
                ((ListState) scrollable).remeasurement = remeasurement;
                return;
            default:
                Intrinsics.checkNotNullParameter(remeasurement, "remeasurement");
                ((PagerScrollState) scrollable).remeasurementState.setValue(remeasurement);
                return;
        }
    }
}

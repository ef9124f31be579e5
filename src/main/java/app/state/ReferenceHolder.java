package app.state;

import collections.EmptyCollectionValue;

import flow.EventFlow;
import flow.Flows;
import flow.SettingsFlow;
import flow.SharedFlowView;
import flow.StateFlowView;

import app.content3.Intrinsics;

public final class ReferenceHolder {

    /**
     * The state starts as the empty collection. state below wraps this same flow.
     */
    public final SettingsFlow mutableState = Flows.stateFlowOf(EmptyCollectionValue.INSTANCE);

    public final StateFlowView state = new StateFlowView(mutableState);

    public final SharedFlowView events;

    public ReferenceHolder() {
        final EventFlow flowConfig = Flows.sharedFlowOf(0, 0, null, 7);
        this.events = new SharedFlowView(flowConfig);
    }

    /**
     * This only null-checks reference; it returns nothing and changes nothing.
     */
    public static void getInstance(final String reference) {
        Intrinsics.checkNotNullParameter(reference, "reference");
    }
}

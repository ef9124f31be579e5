/*
 * Holds two shared static event flows, created with identical arguments, that any class in the
 * process can reach.
 */
package app.base;

import app.flow.EventFlowFactory;
import app.flow.MutableEventFlow;

public abstract class EventChannels {
    public static final MutableEventFlow eventFlow =
            EventFlowFactory.create(0, 0, null, 7);
    public static final MutableEventFlow sideEffectFlow;

    static {
        sideEffectFlow = EventFlowFactory.create(0, 0, null, 7);
    }
}

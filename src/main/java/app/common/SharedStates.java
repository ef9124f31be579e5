/*
 * Holds one static value, created at class load from SharedState.UNKNOWN.
 */
package app.common;

import qm.m1_2;
import qm.z0_2;

public abstract class SharedStates {
    public static final m1_2 unknownState;

    static {
        unknownState = z0_2.c(SharedState.UNKNOWN);
    }

}

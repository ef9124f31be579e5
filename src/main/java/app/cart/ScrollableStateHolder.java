/*
 * Wraps an m1_2 created from the given int, on top of ViewStateBase.
 */
package app.cart;

import l1.m1_2;

public final class ScrollableStateHolder extends ViewStateBase {
    public final m1_2 scrollState;

    public ScrollableStateHolder(int i) {
        this.scrollState = new m1_2(i);
    }
}

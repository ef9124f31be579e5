/*
 * Implements PageListener and PageCallback for a TabPageFragment, which it keeps in owner.
 */
package app.tabs;

import listeners.PageCallback;
import listeners.PageListener;

public final class TabListenerAdapter implements PageListener, PageCallback {
    public final TabPageFragment owner;

    public TabListenerAdapter(TabPageFragment owner) {
        this.owner = owner;
    }
}

/*
 * Zero-length span that keeps an ordered item's number until the item closes.
 */
package app.dsl;

public final class OrderedItemMarker {
    public final int position;

    public OrderedItemMarker(int position) {

        super();
        this.position = position;
    }
}

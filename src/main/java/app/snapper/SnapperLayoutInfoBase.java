/*
 * Contract that a snapper queries for layout facts: whether scrolling is possible each way, the
 * current item, the viewport end and the snap distance to an index.
 */
package app.snapper;

public abstract class SnapperLayoutInfoBase {
    public abstract boolean canScrollForward();
    public abstract boolean canScrollBackward();
    public abstract int distanceToSnap(int targetIndex);
    public abstract SnapperLayoutItemInfo currentItem();
    public abstract int viewportEndOffset();
}

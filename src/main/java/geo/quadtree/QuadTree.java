/*
 * Spatial index over GeoItem points, in which each node covers a rectangle and is either a leaf
 * holding items or an internal node with four child quadrants. insert and remove route a point
 * down by comparing it with the node's midpoints. A leaf that passes 50 items splits and pushes
 * its items into the new children. queryRange walks every node whose rectangle overlaps the query
 * and appends the matching items to the caller's list.
 */
package geo.quadtree;

import clustering.GeoItem;

import com.google.maps.android.geometry.Bounds;

import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QuadTree {
    public final Bounds bounds;
    public final int depth;
    /**
     * Null until the first insert into a leaf, and set back to null when the node splits, so a
     * node never holds items and children at once.
     */
    public LinkedHashSet<GeoItem> items;
    /**
     * Null on a leaf; after a split, index 0 holds x < midX and y < midY, 1 holds x >= midX and y
     * < midY, 2 holds x < midX and y >= midY, 3 holds x >= midX and y >= midY.
     */
    public ArrayList<QuadTree> children;

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this.children = null;
        this.bounds = new Bounds(minX, maxX, minY, maxY);
        this.depth = depth;
    }

    public QuadTree(Bounds rect2, int depth) {
        this.children = null;
        this.bounds = rect2;
        this.depth = depth;
    }

    public final void insert(double d, double d2, GeoItem geoItem) {
        double d3;
        ArrayList<QuadTree> list = this.children;
        Bounds rect2 = this.bounds;
        if (list != null) {
            double d4 = rect2.midY;
            double d5 = rect2.midX;
            // A point exactly on a midpoint goes to the higher-index child; for example, x equal
            // to midX goes to child 1 or 3.
            if (d2 < d4) {
                if (d < d5) {
                    list.get(0).insert(d, d2, geoItem);
                    return;
                } else {
                    list.get(1).insert(d, d2, geoItem);
                    return;
                }
            }
            if (d < d5) {
                list.get(2).insert(d, d2, geoItem);
                return;
            } else {
                list.get(3).insert(d, d2, geoItem);
                return;
            }
        }
        if (this.items == null) {
            this.items = new LinkedHashSet<>();
        }
        this.items.add(geoItem);
        // The 51st item in a leaf triggers a split, while leaves at depth 40 or more never split
        // and keep growing. Adding an item equal to one already in the set leaves the size
        // unchanged.
        if (this.items.size() <= 50 || (d3 = this.depth) >= 40.0d) {
            return;
        }
        // Over capacity: split into four quadrants and redistribute the items.
        ArrayList<QuadTree> arrayList = new ArrayList<>(4);
        this.children = arrayList;
        int i = (int) (d3 + 1);
        double d6 = rect2.minX;
        double d7 = rect2.midX;
        double d8 = rect2.minY;
        double d9 = rect2.midY;
        arrayList.add(new QuadTree(new Bounds(d6, d7, d8, d9), i));
        this.children.add(new QuadTree(new Bounds(rect2.midX, rect2.maxX, rect2.minY, rect2.midY), i));
        this.children.add(new QuadTree(new Bounds(rect2.minX, rect2.midX, rect2.midY, rect2.maxY), i));
        this.children.add(new QuadTree(new Bounds(rect2.midX, rect2.maxX, rect2.midY, rect2.maxY), i));
        LinkedHashSet<GeoItem> linkedHashSet = this.items;
        // items is cleared before redistributing, so the insert calls below see children and route
        // each item down by its stored location instead of adding it back here.
        this.items = null;
        Iterator<GeoItem> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            GeoItem next = it.next();
            Point location2 = next.location;
            insert(location2.x, location2.y, next);
        }
    }

    public final boolean remove(double d, double d2, GeoItem geoItem) {
        ArrayList<QuadTree> list = this.children;
        if (list != null) {
            Bounds rect2 = this.bounds;
            double d3 = rect2.midY;
            double d4 = rect2.midX;
            // remove must get coordinates that route to the same leaf as at insertion, or it
            // searches the wrong quadrant and returns false; removal never merges children back.
            return d2 < d3 ? d < d4 ? list.get(0).remove(d, d2, geoItem) : list.get(1).remove(d, d2, geoItem) : d < d4 ? list.get(2).remove(d, d2, geoItem) : list.get(3).remove(d, d2, geoItem);
        }
        Set<GeoItem> set = this.items;
        if (set == null) {
            return false;
        }
        return set.remove(geoItem);
    }

    public final void queryRange(Bounds rect2, ArrayList arrayList) {
        Bounds rect2Intersects = this.bounds;
        double d = rect2Intersects.minX;
        double d2 = rect2.maxX;
        // Overlap uses strict comparisons, so a node that only touches the query along an edge is
        // skipped; for example, a node with maxX 10 and a query with minX 10 do not overlap.
        if (d < d2 && rect2Intersects.maxX > rect2.minX && rect2Intersects.minY < rect2.maxY) {
            double d3 = rect2Intersects.maxY;
            if (rect2Intersects.minY < rect2.maxY && d3 > rect2.minY) {
                ArrayList<QuadTree> list = this.children;
                if (list != null) {
                    Iterator<QuadTree> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().queryRange(rect2, arrayList);
                    }
                    return;
                }
                Set<GeoItem> set = this.items;
                if (set != null) {
                    // Node lies fully inside the query rectangle: take all items without testing each one.
                    if (rect2Intersects.minX >= rect2.minX && rect2Intersects.maxX <= d2 && rect2Intersects.minY >= rect2.minY && d3 <= rect2.maxY) {
                        // Results are appended and the caller's list is never cleared; a leaf's
                        // items come out in insertion order.
                        arrayList.addAll(set);
                        return;
                    }
                    for (GeoItem geoItem : set) {
                        Point location2 = geoItem.location;
                        if (rect2.contains(location2.x, location2.y)) {
                            arrayList.add(geoItem);
                        }
                    }
                }
            }
        }
    }
}

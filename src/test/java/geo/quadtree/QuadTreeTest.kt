/*
 * Fills a QuadTree with a 10 x 10 grid of items, checks that the root split into four children,
 * and compares a range query with a plain filter, both before and after one item is removed.
 */
package geo.quadtree

import clustering.GeoItem
import com.google.maps.android.geometry.Bounds
import com.google.maps.android.geometry.Point
import org.junit.Assert.assertEquals
import org.junit.Test

class QuadTreeTest {
    @Test
    fun rangeQueryFindsTheItemsInsideAfterTheTreeSplits() {
        val tree = QuadTree(0.0, 1.0, 0.0, 1.0, 0)
        // 100 items on a 10 x 10 grid push the root past its 50 items, so it splits.
        val items = (0 until 100).map { i -> GeoItem(Point((i % 10) / 10.0 + 0.05, (i / 10) / 10.0 + 0.05)) }
        items.forEach { tree.insert(it.location.x, it.location.y, it) }
        assertEquals(4, tree.children.size)

        val found = ArrayList<GeoItem>()
        tree.queryRange(Bounds(0.0, 0.3, 0.0, 0.2), found)
        // The query's columns at x 0.05, 0.15 and 0.25 and rows at y 0.05 and 0.15 give 3 x 2 = 6
        // items.
        val expected = items.filter { it.location.x < 0.3 && it.location.y < 0.2 }
        assertEquals(6, expected.size)
        // Sets are compared because the order of results depends on how the tree walks its
        // children.
        assertEquals(expected.toSet(), found.toSet())

        // A removed item is no longer found.
        tree.remove(expected[0].location.x, expected[0].location.y, expected[0])
        // queryRange appends to the list, so it is cleared before the second query.
        found.clear()
        tree.queryRange(Bounds(0.0, 0.3, 0.0, 0.2), found)
        // 6 items minus the removed one leaves 5.
        assertEquals(5, found.size)
    }
}

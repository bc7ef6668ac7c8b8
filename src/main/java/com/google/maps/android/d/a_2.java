package com.google.maps.android.d;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Quad tree structure for faster search time in collections of {@link a_2.a_3} objects
 */
public class a_2<T extends a_2.a_3> {

    /**
     * Items contained in the node
     */
    private List<T> c;

    /**
     * Bounds of the node
     */
    private final Bounds a;

    /**
     * Depth of the node in the tree
     */
    private final int b;

    /**
     * Four subregions of the node (children)
     */
    private List<a_2<T>> d = null;

    /**
     * Constructor with specified bounds
     * @param bounds Geographical bounds of the tree
     * @param depth Depth of the node
     */
    private a_2(Bounds bounds, int depth) {
        this.a = bounds;
        this.b = depth;
    }

    /**
     * Constructor with specified minX, maxX, minY and maxY bounds
     * @param minX Minimum X bound
     * @param maxX Maximum X bound
     * @param minY Minimum Y bound
     * @param maxY Maximum Y bound
     */
    public a_2(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    /**
     * Constructor with specified bounds
     * @param bounds Geographical bounds of the node
     */
    public a_2(Bounds bounds) {
        this(bounds, 0);
    }

    /**
     * Constructor with specified minX, maxX, minY, maxY and depth
     * @param minX Minimum X bound
     * @param maxX Maximum X bound
     * @param minY Minimum Y bound
     * @param maxY Maximum Y bound
     * @param depth Level of the node
     */
    private a_2(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    /**
     * Adds an item to the tree
     * @param item Object contained the tree. It should implement {@link a_2.a_3} interface.
     */
    public void a(T item) {
        Point point = item.d();
        // An item whose point lies outside this node's bounds is dropped without any error.
        if (a.contains(point.x, point.y))
            a(point.x, point.y, item);
    }

    /**
     * Traverses downwards through the tree and adds the item to the correct node.
     * If the number of items in this part of the tree reaches the maximum value
     * then it calls {@link #a()} to split the tree into smaller regions.
     * @param x X component of the point
     * @param y Y component of the point
     * @param item Object contained in the tree
     */
    private void a(double x, double y, T item) {
        // After a split this node keeps no items; each insert goes to exactly one child.
        if (this.d != null) {
            // We are inside the tree, so traverse down to find suitable quadrant
            if (y < a.midY) {
                // Child indexes follow the creation order in the split: 0 and 1 lie below midY, 2
                // and 3 at or above it; odd ones at or above midX. A point on a midline goes to
                // the higher quadrant.
                if (x < a.midX) {
                    this.d.get(0).a(x, y, item);
                } else {
                    this.d.get(1).a(x, y, item);
                }
            } else {
                if (x < a.midX) {
                    this.d.get(2).a(x, y, item);
                } else {
                    this.d.get(3).a(x, y, item);
                }
            }
        } else {
            // We are at the bottom of the tree, so create a list to store the object
            if (c == null) {
                // Created lazily, so an empty leaf keeps c null and searches skip it.
                c = new ArrayList<>();
            }

            c.add(item);

            // If the number of items in this part of the tree reaches the maximum value
            // then recursively split the quad tree into smaller quads
            if (c.size() > 50) {
                // A leaf splits on its 51st item, but not from depth 40 on; items sharing one
                // point always land in the same child, so without the cap they would split
                // forever. Leaves at depth 40 grow without limit.
                if (b < 40) {
                    a();
                }
            }
        }
    }

    /**
     * Splits the node into four sub-regions and moves its items into them.
     */
    private void a() {
        // Create 4 sub-regions
        d = new ArrayList<>(4);
        // This order defines the child indexes used when routing inserts.
        d.add(new a_2<T>(a.minX, a.midX, a.minY, a.midY, b + 1));
        d.add(new a_2<T>(a.midX, a.maxX, a.minY, a.midY, b + 1));
        d.add(new a_2<T>(a.minX, a.midX, a.midY, a.maxY, b + 1));
        d.add(new a_2<T>(a.midX, a.maxX, a.midY, a.maxY, b + 1));

        // Re-add all points to sub-regions (now in sub-regions!)
        List<T> oldItems = c;

        // Indicate that we are no longer a leaf node (as we now have children!)
        c = null;

        // d is already set, so each re-insert goes to a child; if all 51 items fall in one
        // quadrant, that child splits at once.
        for (T data : oldItems) {
            // Re-insert the point (which will now use one of our new sub-regions!)
            Point point = data.d();
            a(point.x, point.y, data);
        }
    }

    /**
     * Search for object in the tree that match the bounds passed
     * @param searchBounds Bounds to search in
     * @return Items contained in the specified bounds
     */
    public Collection<T> a(Bounds searchBounds) {
        Collection<T> results = new ArrayList<>();
        a(searchBounds, results);
        return results;
    }

    private void a(Bounds searchBounds, Collection<T> results) {
        // If the search does not intersect at all with bounds of this node then do nothing.
        if (!a.intersects(searchBounds)) {
            return;
        }

        // If this node has been split, recursively search the sub-regions.
        if (this.d != null) {
            for (a_2<T> child : this.d) {
                child.a(searchBounds, results);
            }
        }

        // There are no sub-nodes so just check the items at this level.
        // If the search fully contains this node then add all its items to the results.
        else if (this.c != null) {
            // A node wholly inside the search adds all its items without checking each point.
            if (searchBounds.contains(a)) {
                results.addAll(this.c);
            } else {
                for (T data : this.c) {
                    if (searchBounds.contains(data.d())) {
                        results.add(data);
                    }
                }
            }
        }
    }

    /**
     * Interface used to contain objects in the tree
     */
    public interface a_3 {

        /**
         * Getter to the position of the item
         * @return Position of the item
         */
        Point d();
    }

}

package com.google.maps.android.d;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Quad tree structure for faster search time in collections of {@link PointQuadTree.Item} objects
 */
public class PointQuadTree<T extends PointQuadTree.Item> {

    /**
     * Items contained in the node
     */
    private List<T> items;

    /**
     * Bounds of the node
     */
    private final Bounds bounds;

    /**
     * Depth of the node in the tree
     */
    private final int depth;

    /**
     * Four subregions of the node (children)
     */
    private List<PointQuadTree<T>> children = null;

    /**
     * Constructor with specified bounds
     * @param bounds Geographical bounds of the tree
     * @param depth Depth of the node
     */
    private PointQuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    /**
     * Constructor with specified minX, maxX, minY and maxY bounds
     * @param minX Minimum X bound
     * @param maxX Maximum X bound
     * @param minY Minimum Y bound
     * @param maxY Maximum Y bound
     */
    public PointQuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    /**
     * Constructor with specified bounds
     * @param bounds Geographical bounds of the node
     */
    public PointQuadTree(Bounds bounds) {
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
    private PointQuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    /**
     * Adds an item to the tree
     * @param item Object contained the tree. It should implement {@link PointQuadTree.Item}
     *             interface.
     */
    public void add(T item) {
        Point point = item.getPoint();
        // An item whose point lies outside this node's bounds is dropped without any error.
        if (bounds.contains(point.x, point.y))
            insert(point.x, point.y, item);
    }

    /**
     * Traverses downwards through the tree and adds the item to the correct node.
     * If the number of items in this part of the tree reaches the maximum value
     * then it calls {@link #split()} to split the tree into smaller regions.
     * @param x X component of the point
     * @param y Y component of the point
     * @param item Object contained in the tree
     */
    private void insert(double x, double y, T item) {
        // After a split this node keeps no items; each insert goes to exactly one child.
        if (this.children != null) {
            // We are inside the tree, so traverse down to find suitable quadrant
            if (y < bounds.midY) {
                // Child indexes follow the creation order in the split: 0 and 1 lie below midY, 2
                // and 3 at or above it; odd ones at or above midX. A point on a midline goes to
                // the higher quadrant.
                if (x < bounds.midX) {
                    this.children.get(0).insert(x, y, item);
                } else {
                    this.children.get(1).insert(x, y, item);
                }
            } else {
                if (x < bounds.midX) {
                    this.children.get(2).insert(x, y, item);
                } else {
                    this.children.get(3).insert(x, y, item);
                }
            }
        } else {
            // We are at the bottom of the tree, so create a list to store the object
            if (items == null) {
                // Created lazily, so an empty leaf keeps items null and searches skip it.
                items = new ArrayList<>();
            }

            items.add(item);

            // If the number of items in this part of the tree reaches the maximum value
            // then recursively split the quad tree into smaller quads
            if (items.size() > 50) {
                // A leaf splits on its 51st item, but not from depth 40 on; items sharing one
                // point always land in the same child, so without the cap they would split
                // forever. Leaves at depth 40 grow without limit.
                if (depth < 40) {
                    split();
                }
            }
        }
    }

    /**
     * Splits the node into four sub-regions and moves its items into them.
     */
    private void split() {
        // Create 4 sub-regions
        children = new ArrayList<>(4);
        // This order defines the child indexes used when routing inserts.
        children.add(new PointQuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new PointQuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

        // Re-add all points to sub-regions (now in sub-regions!)
        List<T> oldItems = items;

        // Indicate that we are no longer a leaf node (as we now have children!)
        items = null;

        // children is already set, so each re-insert goes to a child; if all 51 items fall in one
        // quadrant, that child splits at once.
        for (T data : oldItems) {
            // Re-insert the point (which will now use one of our new sub-regions!)
            Point point = data.getPoint();
            insert(point.x, point.y, data);
        }
    }

    /**
     * Search for object in the tree that match the bounds passed
     * @param searchBounds Bounds to search in
     * @return Items contained in the specified bounds
     */
    public Collection<T> search(Bounds searchBounds) {
        Collection<T> results = new ArrayList<>();
        search(searchBounds, results);
        return results;
    }

    private void search(Bounds searchBounds, Collection<T> results) {
        // If the search does not intersect at all with bounds of this node then do nothing.
        if (!bounds.intersects(searchBounds)) {
            return;
        }

        // If this node has been split, recursively search the sub-regions.
        if (this.children != null) {
            for (PointQuadTree<T> child : this.children) {
                child.search(searchBounds, results);
            }
        }

        // There are no sub-nodes so just check the items at this level.
        // If the search fully contains this node then add all its items to the results.
        else if (this.items != null) {
            // A node wholly inside the search adds all its items without checking each point.
            if (searchBounds.contains(bounds)) {
                results.addAll(this.items);
            } else {
                for (T data : this.items) {
                    if (searchBounds.contains(data.getPoint())) {
                        results.add(data);
                    }
                }
            }
        }
    }

    /**
     * Interface used to contain objects in the tree
     */
    public interface Item {

        /**
         * Getter to the position of the item
         * @return Position of the item
         */
        Point getPoint();
    }

}

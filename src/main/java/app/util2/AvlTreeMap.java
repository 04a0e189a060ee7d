/*
 * Stores key–value pairs in a height-balanced binary search tree ordered by the keys' own
 * compareTo. It also threads every node, in insertion order, into a circular doubly linked list
 * anchored at header. findNode is the shared lookup and insertion routine behind get, containsKey,
 * put and remove. Inserts and removals then call rebalance, which uses rotateLeft, rotateRight and
 * replaceInParent to restructure the tree and keep each node's height current. Null keys are
 * rejected by put and reported absent elsewhere; a non-Comparable key throws ClassCastException on
 * insert but reads as absent on lookup.
 */
package app.util2;

import task.NaturalOrderComparator;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Set;

public final class AvlTreeMap extends AbstractMap implements Serializable {
    /**
     * Cached on the first entrySet call, so later calls return the same view object; keySetView is
     * cached the same way.
     */
    public AvlTreeView entrySetView;
    /**
     * Sentinel of the linked list: header.next is the oldest inserted node and header.prev the
     * newest, and in an empty map both point at header itself.
     */
    public final TreeNode header;
    public AvlTreeView keySetView;
    public TreeNode root;
    public int size = 0;
    /**
     * Counts structural changes, namely inserts, removals and clear; replacing the value of an
     * existing key leaves it unchanged.
     */
    public int modCount = 0;
    /**
     * Always NATURAL_ORDER, since the field is final and set here, so findNode always takes the
     * compareTo path.
     */
    public final Comparator comparator = NATURAL_ORDER;
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(5);

    public AvlTreeMap() {
        this.header = new TreeNode();
    }

    /**
     * Returns the node for obj. When z is false, a miss returns null; when z is true, a new leaf
     * is attached where the search ended and returned.
     */
    public final TreeNode findNode(Object obj, boolean z) {
        int i;
        TreeNode treeNode;
        TreeNode treeNode2 = this.root;
        NaturalOrderComparator naturalOrderComparator = NATURAL_ORDER;
        Comparator naturalOrderComparator2 = this.comparator;
        if (treeNode2 != null) {
            // The cast makes a non-Comparable key throw ClassCastException at the first
            // comparison, before the tree changes; the read methods catch it and report the key as
            // absent.
            Comparable comparable = naturalOrderComparator2 == naturalOrderComparator ? (Comparable) obj : null;
            while (true) {
                Object obj2 = treeNode2.key;
                if (comparable != null) {
                    i = comparable.compareTo(obj2);
                } else {
                    i = naturalOrderComparator2.compare(obj, obj2);
                }
                // i keeps the last comparison result, so on a miss it tells which side of the
                // final node the new leaf goes.
                if (i == 0) {
                    return treeNode2;
                }
                if (i < 0) {
                    treeNode = treeNode2.left;
                } else {
                    treeNode = treeNode2.right;
                }
                if (treeNode == null) {
                    break;
                }
                treeNode2 = treeNode;
            }
        } else {
            // Empty tree: no comparison has run, which is why the explicit Comparable check below
            // is needed for the first key.
            i = 0;
        }
        if (!z) {
            return null;
        }
        TreeNode treeNode3 = this.header;
        if (treeNode2 != null) {
            // The new node joins the linked list just before header, that is at its end, and
            // starts with height 1.
            TreeNode treeNode4 = new TreeNode(treeNode2, obj, treeNode3, treeNode3.prev);
            if (i < 0) {
                treeNode2.left = treeNode4;
            } else {
                treeNode2.right = treeNode4;
            }
            // Starts at the new leaf's parent in insert mode. For example, inserting 1, 2, 3 in
            // order leaves node 1 with balance -2, and 2 is rotated up to the root.
            rebalance(treeNode2, true);
            treeNode2 = treeNode4;
        } else {
            if (naturalOrderComparator2 == naturalOrderComparator && !(obj instanceof Comparable)) {
                throw new ClassCastException(obj.getClass().getName().concat(" is not Comparable"));
            }
            treeNode2 = new TreeNode(null, obj, treeNode3, treeNode3.prev);
            this.root = treeNode2;
        }
        this.size++;
        this.modCount++;
        return treeNode2;
    }

    // Walks up from the given node restoring the AVL balance; after an insert it stops once one rotation or height change settles the tree.
    public final void rebalance(TreeNode treeNode, boolean z) {
        // Null children count as height 0, and balance is left height minus right height.
        for (; treeNode != null; treeNode = treeNode.parent) {
            TreeNode treeNode2 = treeNode.left;
            TreeNode treeNode3 = treeNode.right;
            int i = treeNode2 != null ? treeNode2.height : 0;
            int i2 = treeNode3 != null ? treeNode3.height : 0;
            int i3 = i - i2;
            // Right-heavy: a double rotation is used when the right child leans left, or is level
            // during an insert; otherwise one left rotation suffices. For example, a right child
            // with left height 0 and right height 1 gives -1, so only rotateLeft runs.
            if (i3 == -2) {
                TreeNode treeNode4 = treeNode3.left;
                TreeNode treeNode5 = treeNode3.right;
                int i4 = treeNode5 != null ? treeNode5.height : 0;
                int i5 = (treeNode4 != null ? treeNode4.height : 0) - i4;
                if (i5 != -1 && (i5 != 0 || z)) {
                    rotateRight(treeNode3);
                    rotateLeft(treeNode);
                } else {
                    rotateLeft(treeNode);
                }
                // After an insert, one rotation restores the subtree's earlier height, so nothing
                // above changes; a removal must keep climbing.
                if (z) {
                    return;
                }
            } else if (i3 == 2) {
                TreeNode treeNode4 = treeNode2.left;
                TreeNode treeNode5 = treeNode2.right;
                int i4 = treeNode5 != null ? treeNode5.height : 0;
                int i5 = (treeNode4 != null ? treeNode4.height : 0) - i4;
                if (i5 != 1 && (i5 != 0 || z)) {
                    rotateLeft(treeNode2);
                    rotateRight(treeNode);
                } else {
                    rotateRight(treeNode);
                }
                if (z) {
                    return;
                }
            } else if (i3 == 0) {
                // A level node after an insert means the new leaf filled the shorter side and the
                // subtree height is unchanged, so the walk stops.
                treeNode.height = i + 1;
                if (z) {
                    return;
                }
            } else {
                // Balance of 1 or -1: on removal the subtree height is unchanged, so stop; on
                // insert the subtree grew, so the ancestors must be rechecked.
                treeNode.height = Math.max(i, i2) + 1;
                if (!z) {
                    return;
                }
            }
        }
    }

    /**
     * Puts the replacement where node was under node's parent, or makes it root when node had no
     * parent, and clears node's parent link. The replacement may be null, and node's own children
     * are not touched.
     */
    public final void replaceInParent(TreeNode treeNode, TreeNode treeNode2) {
        TreeNode treeNode3 = treeNode.parent;
        treeNode.parent = null;
        if (treeNode2 != null) {
            treeNode2.parent = treeNode3;
        }
        if (treeNode3 == null) {
            this.root = treeNode2;
        } else if (treeNode3.left == treeNode) {
            treeNode3.left = treeNode2;
        } else {
            treeNode3.right = treeNode2;
        }
    }

    /**
     * Lifts node's right child into node's place and moves that child's left subtree under node on
     * the right; node must have a right child.
     */
    public final void rotateLeft(TreeNode treeNode) {
        int i;
        int i2;
        TreeNode treeNode2 = treeNode.left;
        TreeNode treeNode3 = treeNode.right;
        TreeNode treeNode4 = treeNode3.left;
        TreeNode treeNode5 = treeNode3.right;
        treeNode.right = treeNode4;
        if (treeNode4 != null) {
            treeNode4.parent = treeNode;
        }
        replaceInParent(treeNode, treeNode3);
        treeNode3.left = treeNode;
        treeNode.parent = treeNode3;
        int i3 = 0;
        if (treeNode2 != null) {
            i = treeNode2.height;
        } else {
            i = 0;
        }
        if (treeNode4 != null) {
            i2 = treeNode4.height;
        } else {
            i2 = 0;
        }
        // node's height is recomputed first because the lifted child's new height depends on it.
        int max = Math.max(i, i2) + 1;
        treeNode.height = max;
        if (treeNode5 != null) {
            i3 = treeNode5.height;
        }
        treeNode3.height = Math.max(max, i3) + 1;
    }

    /**
     * Mirror of rotateLeft: lifts node's left child and moves that child's right subtree under
     * node on the left.
     */
    public final void rotateRight(TreeNode treeNode) {
        int i;
        int i2;
        TreeNode treeNode2 = treeNode.left;
        TreeNode treeNode3 = treeNode2.left;
        TreeNode treeNode4 = treeNode2.right;
        TreeNode treeNode5 = treeNode.right;
        treeNode.left = treeNode4;
        if (treeNode4 != null) {
            treeNode4.parent = treeNode;
        }
        replaceInParent(treeNode, treeNode2);
        treeNode2.right = treeNode;
        treeNode.parent = treeNode2;
        int i3 = 0;
        if (treeNode5 != null) {
            i = treeNode5.height;
        } else {
            i = 0;
        }
        if (treeNode4 != null) {
            i2 = treeNode4.height;
        } else {
            i2 = 0;
        }
        int max = Math.max(i, i2) + 1;
        treeNode.height = max;
        if (treeNode3 != null) {
            i3 = treeNode3.height;
        }
        treeNode2.height = Math.max(max, i3) + 1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.root = null;
        this.size = 0;
        this.modCount++;
        // A sentinel pointing at itself marks the linked list as empty.
        TreeNode treeNode = this.header;
        treeNode.prev = treeNode;
        treeNode.next = treeNode;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        TreeNode treeNode;
        // Null keys and keys that cannot be compared both report absent instead of throwing.
        if (obj != null) {
            try {
                treeNode = findNode(obj, false);
            } catch (ClassCastException unused) {
                return false;
            }
        } else {
            treeNode = null;
        }
        return treeNode != null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        AvlTreeView avlTreeView = this.entrySetView;
        if (avlTreeView != null) {
            return avlTreeView;
        }
        AvlTreeView avlTreeView2 = new AvlTreeView(this, 0);
        this.entrySetView = avlTreeView2;
        return avlTreeView2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        TreeNode treeNode;
        if (obj != null) {
            try {
                treeNode = findNode(obj, false);
            } catch (ClassCastException unused) {
                return null;
            }
        } else {
            treeNode = null;
        }
        if (treeNode != null) {
            return treeNode.value;
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        AvlTreeView avlTreeView = this.keySetView;
        if (avlTreeView != null) {
            return avlTreeView;
        }
        AvlTreeView avlTreeView2 = new AvlTreeView(this, 1);
        this.keySetView = avlTreeView2;
        return avlTreeView2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        // Finds or creates the node and swaps in the new value; a fresh node starts with a null
        // value, so the result is null for a new key.
        if (obj != null) {
            TreeNode findNode = findNode(obj, true);
            Object obj3 = findNode.value;
            findNode.value = obj2;
            return obj3;
        }
        throw new NullPointerException("key == null");
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        TreeNode treeNode;
        if (obj != null) {
            try {
                treeNode = findNode(obj, false);
            } catch (ClassCastException unused) {
                return null;
            }
        } else {
            treeNode = null;
        }
        // The node keeps its value after being unlinked, so the value can still be returned.
        if (treeNode != null) {
            removeNode(treeNode, true);
        }
        if (treeNode != null) {
            return treeNode.value;
        }
        return null;
    }

    /**
     * Detaches node from the tree and, when z is true, also from the linked list; size and
     * modCount change by one per outer call.
     */
    public final void removeNode(TreeNode treeNode, boolean z) {
        if (z) {
            TreeNode treeNode2 = treeNode.prev;
            treeNode2.next = treeNode.next;
            treeNode.next.prev = treeNode2;
        }
        TreeNode treeNode3 = treeNode.left;
        TreeNode treeNode4 = treeNode.right;
        TreeNode treeNode5 = treeNode.parent;
        // Two children: the replacement comes from the taller side, either the rightmost node of
        // the left subtree or the leftmost of the right.
        if (treeNode3 != null && treeNode4 != null) {
            if (treeNode3.height > treeNode4.height) {
                while (true) {
                    TreeNode treeNode6 = treeNode3.right;
                    if (treeNode6 == null) {
                        break;
                    }
                    treeNode3 = treeNode6;
                }
            } else {
                while (true) {
                    TreeNode treeNode7 = treeNode4.left;
                    if (treeNode7 == null) {
                        break;
                    }
                    treeNode4 = treeNode7;
                }
                treeNode3 = treeNode4;
            }
            // Removes the replacement from the tree only, since it stays in the map. This inner
            // call also rebalances and does the size and modCount update, which is why the outer
            // call returns early below.
            removeNode(treeNode3, false);
            // Children are read again from node because the inner removal may have replaced one of
            // them, e.g. when the replacement was node's direct child.
            TreeNode treeNode8 = treeNode.left;
            int i = 0;
            int i2 = 0;
            if (treeNode8 != null) {
                i = treeNode8.height;
                treeNode3.left = treeNode8;
                treeNode8.parent = treeNode3;
                treeNode.left = null;
            }
            TreeNode treeNode9 = treeNode.right;
            if (treeNode9 != null) {
                i2 = treeNode9.height;
                treeNode3.right = treeNode9;
                treeNode9.parent = treeNode3;
                treeNode.right = null;
            }
            treeNode3.height = Math.max(i, i2) + 1;
            replaceInParent(treeNode, treeNode3);
            return;
        }
        if (treeNode3 != null) {
            replaceInParent(treeNode, treeNode3);
            treeNode.left = null;
        } else if (treeNode4 != null) {
            replaceInParent(treeNode, treeNode4);
            treeNode.right = null;
        } else {
            replaceInParent(treeNode, null);
        }
        // Rebalancing starts at the removed node's old parent in removal mode and climbs until a
        // subtree height stops changing.
        rebalance(treeNode5, false);
        this.size--;
        this.modCount++;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.size;
    }
}

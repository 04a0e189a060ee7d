/*
 * Serves at once as a map entry, as an AVL tree node with parent and child links and a height, and
 * as a link in a circular doubly linked list through next and prev. The no-argument constructor
 * makes the list sentinel, which points at itself. The four-argument constructor inserts a node
 * between a given prev and next.
 */
package app.util2;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public final Object key;
    public Object value;
    public int height;
    public TreeNode parent = null;
    public TreeNode left = null;
    public TreeNode right = null;
    public TreeNode next = this;
    public TreeNode prev = this;

    public TreeNode() {
        this.key = null;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = this.key;
        // Equal to any Map.Entry with an equal key and value, where null matches only null.
        if (obj2 != null ? obj2.equals(entry.getKey()) : entry.getKey() == null) {
            Object obj3 = this.value;
            if (obj3 == null) {
                if (entry.getValue() == null) {
                    return true;
                }
            } else if (obj3.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object obj = this.key;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        // XOR of the key and value hash codes, with null counting as 0, so it agrees with equals.
        return (obj2 != null ? obj2.hashCode() : 0) ^ hashCode;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }

    public TreeNode(TreeNode treeNode, Object obj, TreeNode treeNode2, TreeNode treeNode3) {
        this.parent = treeNode;
        this.key = obj;
        // A new node is always a leaf, so its height starts at 1, while null children count as 0.
        this.height = 1;
        this.next = treeNode2;
        this.prev = treeNode3;
        treeNode3.next = this;
        treeNode2.prev = this;
    }
}

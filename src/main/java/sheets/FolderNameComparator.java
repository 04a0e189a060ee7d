/*
 * Orders collection items by name in reverse String order, so "b" comes before "a".
 */
package sheets;

import java.util.Comparator;

import app.model.CollectionItem;

public final class FolderNameComparator implements Comparator<CollectionItem> {

    @Override
    public int compare(CollectionItem o1, CollectionItem o2) {
        return o2.name.compareTo(o1.name);
    }
}

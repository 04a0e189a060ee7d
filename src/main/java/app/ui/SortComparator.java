/*
 * Comparator over CollectionItem that orders by the sort key: "Newest" and "Oldest" by date,
 * "Name" by lowercase name. A blank or unknown key falls back to newest first.
 */
package app.ui;

import java.util.Comparator;

import utils.AppUtils;
import app.model.CollectionItem;

public final class SortComparator implements Comparator {
    public final String sortKey;

    public SortComparator(String str) {
        sortKey = str;
    }


    @Override
    public final int compare(Object left, Object right) {
        CollectionItem collection1 = (CollectionItem) left;
        CollectionItem collection2 = (CollectionItem) right;
        String key = sortKey;
        int result2;
        // Checking for a blank key first also keeps a null key out of the switch, which would
        // throw on null.
        if (!AppUtils.isNotBlank(key)) {
            result2 = (collection2.date).compareTo(collection1.date);
        } else {
            switch (key) {
                case "Newest":
                    result2 = collection2.date.compareTo(collection1.date);
                    break;
                case "Oldest":
                    result2 = collection1.date.compareTo(collection2.date);
                    break;
                case "Name":
                    // Lowercasing both names makes the order case-insensitive, so "apple" sorts
                    // before "Banana".
                    result2 = collection1.name.toLowerCase().compareTo(collection2.name.toLowerCase());
                    break;
                default:
                    result2 = collection2.date.compareTo(collection1.date);
                    break;
            }
        }
        return result2;
    }
}

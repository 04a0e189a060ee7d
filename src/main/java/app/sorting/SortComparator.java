package app.sorting;

import java.util.Comparator;

import app.model.CollectionItem;

/**
 * Order of the folder picker's list (kind 7): folder names in reverse, compared case-sensitively,
 * as the folder sheet orders them (sheets.FolderNameComparator).
 */
public final class SortComparator implements Comparator<CollectionItem> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CollectionItem a, CollectionItem b) {
        return b.name.compareTo(a.name);
    }
}

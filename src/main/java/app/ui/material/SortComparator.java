/*
 * Orders objects in two ways, chosen by kind. Kind 0 sorts the MaterialButtons of the toggle group
 * held in target; any other kind sorts CollectionItem entries by the sort-key string held in
 * target.
 */
package app.ui.material;

import app.callbacks.AppUtils;
import app.model.CollectionItem;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * With kind 0, orders buttons of the MaterialButtonToggleGroup in target. Any other kind orders
 * CollectionItem items by the sort key in target.
 */
public final class SortComparator implements Comparator
{
    public final int kind;
    public final Object target;

    public SortComparator(Object obj, int kind)
    {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final int compare(Object a0, Object a1)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                MaterialButton materialButton = (MaterialButton) a0;
                MaterialButton materialButton2 = (MaterialButton) a1;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                // Unchecked sorts before checked, then unpressed before pressed. Remaining
                // ties fall to child index, so distinct children never compare equal.
                int compareTo = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0)
                {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0)
                    {
                        compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
            default:
                CollectionItem trackInfo = (CollectionItem) a0;
                CollectionItem trackInfo2 = (CollectionItem) a1;
                // A blank or missing key sorts newest first, by comparing the second item's date
                // with the first's.
                String str = (String) target;
                int result;
                if (!AppUtils.isNotBlank(str)) {
                    result = trackInfo2.date.compareTo(trackInfo.date);
                } else {
                    str.getClass();
                    // Example: dates d1 before d2 give "Newest" d2 first and "Oldest" d1 first;
                    // "Name" compares lowercased names in ascending order, and any unrecognised
                    // key falls back to newest first.
                    switch (str) {
                        case "Newest":
                            result = trackInfo2.date.compareTo(trackInfo.date);
                            break;
                        case "Name":
                            // Lowercasing uses the default locale, and a null name or date throws
                            // NullPointerException during the sort.
                            result = trackInfo.name.toLowerCase().compareTo(trackInfo2.name.toLowerCase());
                            break;
                        case "Oldest":
                            result = trackInfo.date.compareTo(trackInfo2.date);
                            break;
                        default:
                            result = trackInfo2.date.compareTo(trackInfo.date);
                            break;
                    }
                }
                return result;
        }
    }
}

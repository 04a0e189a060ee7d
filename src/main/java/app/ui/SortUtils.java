/*
 * Sorts collection items in place with SortComparator and maps sort keys to their display strings.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.welretro.android.R;

import utils.AppUtils;

public final class SortUtils {
    public static void sortList(String sortKey, ArrayList data) {
        Collections.sort(data, new SortComparator(sortKey));
        ArrayList[] arr = new ArrayList[]{data};
        Arrays.sort(arr);
    }

    public static String sortLabel(String sortKey) {
        // Unknown keys get the Newest label, matching SortComparator's fallback. sortKey must not
        // be null, since switching on a null String throws.
        switch (sortKey) {
            case "Newest":
                return AppUtils.getStringRes(R.string.newest);
            case "Oldest":
                return AppUtils.getStringRes(R.string.oldest);
            case "Name":
                return AppUtils.getStringRes(R.string.name);
            default:
                return AppUtils.getStringRes(R.string.newest);
        }
    }
}

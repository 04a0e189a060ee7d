/*
 * Mutable id and title pair mapped from the id and title keys; the no-argument constructor leaves
 * id 0 and title null, while the two-argument one fills both at once.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class IdTitle {
    @SerializedName("id")
    private int itemId;
    @SerializedName("title")
    private String itemTitle;

    public IdTitle() {
    }

    public final int getItemId() {
        return itemId;
    }

    public final String getItemTitle() {
        return itemTitle;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public IdTitle(int itemId, String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }
}

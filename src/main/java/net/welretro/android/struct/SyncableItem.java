/*
 * Mutable Gson model of an item with an id, a title and an only_for_sync flag, each with a getter
 * and setter. Absent keys leave id 0, title null and the flag false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SyncableItem {
    @SerializedName("id")
    private int syncId;
    @SerializedName("only_for_sync")
    private boolean onlyForSync;
    @SerializedName("title")
    private String syncTitle;

    public final int getSyncId() {
        return syncId;
    }

    public final String getSyncTitle() {
        return syncTitle;
    }

    public final boolean isOnlyForSync() {
        return onlyForSync;
    }

    public final void setSyncId(int syncId) {
        this.syncId = syncId;
    }

    public final void setOnlyForSync(boolean onlyForSync) {
        this.onlyForSync = onlyForSync;
    }

    public final void setSyncTitle(String syncTitle) {
        this.syncTitle = syncTitle;
    }
}

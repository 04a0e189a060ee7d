/*
 * Splits notifications into two lists read from the dynamic and static keys; each holds
 * Notification objects and is null if its key is missing.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InAppNotification {

    @SerializedName(value = "dynamic")
    private ArrayList<Notification> dynamicList;
    @SerializedName(value = "static")
    private ArrayList<Notification> staticList;

    public ArrayList<Notification> getDynamicList() {
        return dynamicList;
    }

    public ArrayList<Notification> getStaticList() {
        return staticList;
    }

}

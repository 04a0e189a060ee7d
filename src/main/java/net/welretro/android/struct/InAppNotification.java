package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

public class InAppNotification {

    @b_2(value = "dynamic")
    private ArrayList<Notification> dynamicList;
    /**
     * static is a Java keyword, so the field takes another name and the key maps onto it.
     */
    @b_2(value = "static")
    private ArrayList<Notification> staticList;

    public ArrayList<Notification> getDynamicList() {
        return dynamicList;
    }

    public ArrayList<Notification> getStaticList() {
        return staticList;
    }

}

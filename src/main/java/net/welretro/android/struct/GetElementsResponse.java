/*
 * Gson wrapper that holds the elements array as an ArrayList of Element. The list is null when the
 * JSON lacks that key.
 */
package net.welretro.android.struct;

import android.os.Parcel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetElementsResponse {
    @SerializedName("elements")
    private ArrayList<Element> elements;

    public GetElementsResponse(Parcel in) {
    }

    public ArrayList<Element> getElements() {
        return elements;
    }
}

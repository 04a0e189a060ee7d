package net.welretro.android.struct;

import android.os.Parcel;

import java.util.ArrayList;

import json.JsonField;

/**
 * Holds the elements list read from the JSON response.
 */
public class GetElementsResponse {
    @JsonField("elements")
    private ArrayList<Element> elements;

    public GetElementsResponse(Parcel in) {
    }

    public ArrayList<Element> getElements() {
        return elements;
    }
}

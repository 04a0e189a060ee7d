package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * Unlike the other home items, this carries only the list and no metadata object.
 */
public class HomeGeneralCollectionItem {
    @b_2("general_collections")
    private ArrayList<GeneralCollection> generalCollections ;

    public ArrayList<GeneralCollection> getGeneralCollections() {
        return generalCollections;
    }


}

/*
 * TrackListHost that only holds its MainActionHandler and CollectionSummary; openCollectionByType
 * builds one for each "player" request's TrackListLoader.
 */
package app.ui;

import net.welretro.android.struct.CollectionSummary;

public final class CollectionCallback implements TrackListLoader.TrackListHost {
    public final MainActionHandler owner;
    public final CollectionSummary collection;

    public CollectionCallback(MainActionHandler owner, CollectionSummary collection) {
        this.owner = owner;
        this.collection = collection;
    }
}

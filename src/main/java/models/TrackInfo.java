package models;

import app.model.CollectionItem;

/**
 * A row of the folder lists (app.ui.lists.TrackAdapter): a folder's name and date, as
 * app.model.CollectionItem holds them.
 */
public class TrackInfo extends CollectionItem {
    public TrackInfo() {
    }
}

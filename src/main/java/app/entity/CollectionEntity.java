package app.entity;

import app.entities.PlaylistEntity;

/**
 * A row of the user_collections table as the collection dialogs build it: the row the playlist
 * DAO's insert adapter binds.
 */
public class CollectionEntity extends PlaylistEntity {
}

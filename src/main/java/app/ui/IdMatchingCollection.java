package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import recycler.ItemAdapter;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;

/**
 * List that finds items by id. The mode picks the item type: 0 artists, 1 collections, 2 tracks,
 * anything else user collections.
 */
public final class IdMatchingCollection extends SelectableList {
    public final int mode;

    public IdMatchingCollection(View view, androidx.recyclerview.widget.RecyclerView.Adapter itemAdapter, ArrayList arrayList, int i) {
        this.mode = i;
        this.emptyView = view;
        this.adapter = itemAdapter;
        this.items = arrayList;
    }

    /**
     * Returns the position of the first item with the same id, or -1.
     */
    @Override
    public final int findIndex(Object obj) {
        switch (mode) {
            case 0: {
                ArrayList arrayList = (ArrayList) this.items;
                // A null argument and items of other types are skipped, giving -1.
                if (obj != null) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        Object artist = arrayList.get(i);
                        if (artist instanceof Artist && ((Artist) artist).getId() == ((Artist) obj).getId()) {
                            return i;
                        }
                    }
                }

                return -1;
            }
            case 1: {
                // Casts every item and the argument, so a null argument or an item of another type
                // throws here.
                ArrayList<Collection> list = (ArrayList) this.items;
                Iterator<Collection> it = list.iterator();
                while (it.hasNext()) {
                    Collection coll = it.next();
                    if (coll.getId() == ((Collection) obj).getId()) {
                        return list.indexOf(coll);
                    }
                }
                return -1;
            }
            case 2:
                ArrayList trackList = (ArrayList) this.items;
                if (obj != null) {
                    for (int i = 0; i < trackList.size(); i++) {
                        Object track = trackList.get(i);
                        if (track instanceof Track && ((Track) track).getId() == ((Track) obj).getId()) {
                            return i;
                        }
                    }
                }
                return -1;

            default:
                return indexOfUserCollection(obj);
        }
    }

    @Override
    public void onItemChanged(Object obj) {
        // Only mode 3 updates an existing item in place; other modes ignore a duplicate add.
        switch (mode) {
            case 3: {
                int index = indexOfUserCollection(obj);
                if (index != -1) {
                    ((ArrayList)this.items).set(index, obj);
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) this.adapter).notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Matches UserCollection items by id and skips other types. A null argument throws when one is
     * reached.
     */
    public int indexOfUserCollection(Object obj) {
        ArrayList list = (ArrayList) this.items;
        for (int i = 0; i < list.size(); i++) {
            Object objItem = list.get(i);
            if (objItem instanceof UserCollection) {
                if ((((UserCollection) objItem).getId() == ((UserCollection) obj).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Puts the given user collection in place of the one with the same id, if the list holds it. */
    public void update(UserCollection collection) {
        onItemChanged(collection);
    }

    public void updateCollection(UserCollection collection) {
        update(collection);
    }

    /** Applies an edited user collection to the list: same as update. */
    public void apply(UserCollection collection) {
        update(collection);
    }

    /** Adds the collection at the top, or updates it in place when one with its id is already there. */
    public void add(Collection collection) {
        addItem(collection);
    }

    /**
     * Only the find and update operations are supported; these bulk accessors throw.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getItem(int i, int j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getIndexMap() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int lastIndexOf(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replace(Object obj3, Object obj4) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object setAt(int index, Object item) {
        throw new UnsupportedOperationException();
    }

    /**
     * A followed artist joins the top of the list; an unfollowed one leaves it.
     */
    public final void updateFollowState(Artist artist, boolean followed) {
        removeItem(artist, followed);
    }

    /** A liked track joins the top of the list; an unliked one leaves it. */
    public final void setLiked(Track track, boolean liked) {
        removeItem(track, liked);
    }

    /**
     * The followed collections list hears of a follow (true: the collection joins the top, or is
     * updated in place) or an unfollow (false: it leaves the list).
     */
    public void playCollection(Collection collection, boolean followed) {
        removeItem(collection, followed);
    }
}

package app.database;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;

import net.welretro.android.R;
import net.welretro.android.struct.ReelData;

/**
 * Room DAO of the recently_artists table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database. Some callers read them under
 * the names databaseOrActivity, updateStatementOrImage and deleteStatementOrReel.
 *
 * It also stands as the reel card of a page (artist, collection): built from the activity, the
 * page's root view and the reel, bind() finds the card and its GIF view and shows the card only
 * when there is a reel. In that form databaseOrActivity holds the activity, deleteStatementOrReel
 * the reel and updateStatementOrImage the GIF view.
 */
public final class ReelCardController {
    public final RoomDatabase database;
    public final Object databaseOrActivity;
    public final Object insertAdapter;
    public final Object statementCache;
    public final Object deleteStatementOrReel;
    public final Object updateStatementOrImage;

    public ReelCardController(RoomDatabase database) {
        this.database = database;
        this.databaseOrActivity = database;
        this.insertAdapter = new EntityInsertAdapter(database, 3);
        // Indexes 8, 9 and 10: delete all, delete by artist_id, update updated_at by artist_id.
        this.statementCache = new CleanupStatement2(database, 8);
        this.deleteStatementOrReel = new CleanupStatement2(database, 9);
        this.updateStatementOrImage = new CleanupStatement2(database, 10);
        this.activity = null;
        this.rootView = null;
        this.reelData = null;
    }

    public final FragmentActivity activity;
    public final View rootView;
    public final ReelData reelData;
    public View card;
    public View cardView;
    public View gifView;
    public View thumbnail;

    public ReelCardController(FragmentActivity activity, View rootView, ReelData reelData) {
        this.database = null;
        this.databaseOrActivity = activity;
        this.insertAdapter = null;
        this.statementCache = null;
        this.deleteStatementOrReel = reelData;
        this.activity = activity;
        this.rootView = rootView;
        this.reelData = reelData;
        View image = rootView.findViewById(R.id.reel_card_gif);
        this.updateStatementOrImage = image;
        this.gifView = image;
        this.thumbnail = image;
        this.card = rootView.findViewById(R.id.reel_card);
        this.cardView = this.card;
    }

    /** Shows the reel card only when the page has a reel. */
    public void bind() {
        if (card != null) {
            card.setVisibility(reelData != null ? View.VISIBLE : View.GONE);
        }
    }
}

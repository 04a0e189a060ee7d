/*
 * Fills one of three roles, chosen by the constructor. From an AppDatabase it is the plans table's
 * DAO holder, with the delete-all-plans statement. From an adapter, track list and repository
 * factory it forwards onTracksLoaded to the adapter's fragment. From an activity, a root view and
 * a search listener it wires the search bar: it sets the first visibility of the submit, close and
 * position views, then attaches listeners that receive this controller. The other listener
 * callbacks are empty.
 */
package app.database;

import app.ui.ClearButtonVisibilityWatcher;
import app.ui.ClearSearchClickListener;
import app.ui.SearchActionListener;
import app.ui.SearchClickListener;
import app.ui.SearchEditorListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.lists.ElementAdapter;

import app.fragments.ContentFragment;
import app.listener.SocialActionListener;

import net.welretro.android.R;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

public final class SearchBarController implements SocialActionListener {
    // Set only by the AppDatabase constructor, where this object serves as the Room DAO of the
    // plans table: the database, insert adapter and statement under the names its callers read.
    public Object activity;
    public Object insertAdapter;
    public Object listener;

    public final Object obj3;
    public final Object obj2;
    public final Object obj;

    /**
     * Database role: obj3 is the database, obj2 a TrackDao of kind 27 and obj statement index 2,
     * DELETE FROM plans.
     */
    public SearchBarController(final AppDatabase appDatabase) {
        this.obj3 = appDatabase;
        this.obj2 = new TrackDao(appDatabase, 27);
        this.obj = new CleanupStatement2(appDatabase, 2);
        this.activity = this.obj3;
        this.insertAdapter = this.obj2;
        this.listener = this.obj;
    }

    @Override
    public void onActionSelected(final Action action) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onTrackLiked(final Track track) {
    }

    @Override
    public void onTrackMoved(final int n, final Track track) {
    }

    @Override
    public void onTrackPlayedAt(final int n, final Track track) {
    }

    @Override
    public void onTrackRemoved(final Track track) {
    }

    @Override
    public void onTrackSelected(final Track track) {
    }

    @Override
    public void onTrackShared(final Track track) {
    }

    /**
     * Ignores the list it is passed and shows the tracks from construction on the fragment held in
     * the adapter's kind field; works only on an instance from the adapter constructor.
     */
    @Override
    public void onTracksLoaded(final int n, final ArrayList list) {
        ((ContentFragment) (Fragment) ((ElementAdapter) this.obj).kind).showTracks((ArrayList) this.obj3, n, (ContextRepositoryFactory) this.obj2);
    }

    @Override
    public void onTracksUpdated(final ArrayList list) {
    }

    public SearchBarController(final ElementAdapter elementAdapter, final ArrayList tracks, final ContextRepositoryFactory repositoryFactory) {
        this.obj = elementAdapter;
        this.obj3 = tracks;
        this.obj2 = repositoryFactory;
    }

    /**
     * The root view must contain all four ids found below; a missing one leaves a null view and
     * the following calls throw NullPointerException.
     */
    public SearchBarController(final FragmentActivity activity, final View view, final SearchActionListener listener) {
        this.obj3 = activity;
        this.obj2 = view;
        this.obj = listener;
        // The bar's listeners read the activity and the search listener under these names.
        this.activity = activity;
        this.listener = listener;
        final TextView textView = (TextView) view.findViewById(R.id.txt_searchSubmit);
        final ImageView imageView = (ImageView) view.findViewById(R.id.img_searchPosition);
        final ImageView imageView2 = (ImageView) view.findViewById(R.id.img_close);
        final EditText editText = (EditText) view.findViewById(R.id.edt_searchBox);
        // 0 is View.VISIBLE and 8 is View.GONE. Restored text such as "abc" shows submit and close
        // and hides the position icon; empty text does the reverse.
        if (editText.getText().toString().length() != 0) {
            textView.setVisibility(0);
            imageView2.setVisibility(0);
            imageView.setVisibility(8);
        }
        else {
            textView.setVisibility(8);
            imageView2.setVisibility(8);
            imageView.setVisibility(0);
        }
        // The watcher gets the same three views so their visibility can follow later edits; the
        // click and editor listeners get this controller, which exposes activity and listener, and
        // the EditText.
        editText.addTextChangedListener(new ClearButtonVisibilityWatcher(this, textView, imageView2, imageView));
        textView.setOnClickListener(new SearchClickListener(this, editText));
        imageView2.setOnClickListener(new ClearSearchClickListener(this, editText));
        editText.setOnEditorActionListener(new SearchEditorListener(this, editText));
    }
}

package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room DAO of the stored_downloads table: the database callers query (also read as db) and the
 * insert adapter, built against the same database.
 */
public final class ActionCallback implements app.ui.SearchActionListener, app.ui.MoreClickListener, app.ui.DialogLauncher.OfflineDialogListener {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertAdapter;
    // Delete-all of stored_downloads, which the logout runs.
    public final Object clearStatement;

    // The social profile role: the activity and result launcher the profile editor opens from.
    public Object activity;
    public Object launcher;
    public int kind;
    public boolean flag;

    // The older track options sheet's role (TrackOptionsDialog2): the ActionListener its buttons
    // report to, and the sheet itself.
    public Object listener;
    public Object dialog;

    public ActionCallback(Object activity, Object launcher, int kind, boolean flag) {
        this.database = null;
        this.db = null;
        this.insertAdapter = null;
        this.clearStatement = null;
        this.activity = activity;
        this.launcher = launcher;
        this.kind = kind;
        this.flag = flag;
    }

    public ActionCallback(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter(database, 12);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM stored_downloads";
            }
        };
    }

    // The search-bar role (kinds 5 and 6): the search tab (kind 5 artists, 6 users) and the search
    // screen that holds it.
    public Object tab;
    public Object searchScreen;

    public ActionCallback(int kind, Object tab, Object searchScreen) {
        this.database = null;
        this.db = null;
        this.insertAdapter = null;
        this.clearStatement = null;
        this.kind = kind;
        this.tab = tab;
        this.searchScreen = searchScreen;
    }

    @Override
    public void searchLive(String query) {
    }

    @Override
    public void searchSubmit(String query) {
        search(query);
    }

    /** The search tab asks again from the first page for the new query; the search screen shows it. */
    @Override
    public void search(String query) {
        switch (kind) {
            case 5: {
                app.search.ArtistsFragment fragment = (app.search.ArtistsFragment) tab;
                fragment.query = query;
                ((app.search.SearchFragment) searchScreen).setQuery(query);
                fragment.pager.search(0, query, false);
                return;
            }
            case 6: {
                app.search.SearchListFragment fragment = (app.search.SearchListFragment) tab;
                fragment.query = query;
                ((app.search.SearchFragment) searchScreen).setQuery(query);
                fragment.loader.search(0, query, false);
                return;
            }
            default:
        }
    }

    /**
     * The profile-row role (kind 3): tab is the collection screen and searchScreen the social
     * profile shown under its header; a tap opens that profile over the screen.
     */
    @Override
    public void onMoreClicked() {
        if (kind == 3) {
            app.collection.CollectionDetailFragment fragment = (app.collection.CollectionDetailFragment) tab;
            net.welretro.android.struct.SocialProfile profile = (net.welretro.android.struct.SocialProfile) searchScreen;
            app.ui.FragmentNavigator.openProfile(fragment.childManager, profile.getToken());
        }
    }

    /**
     * Kind 1, the options sheet of a saved track in a playlist (tab the ActionCommand holding the
     * PlaylistFragment, searchScreen the row): delete asks first, then removes the file, stops it
     * if it is playing and refreshes the list.
     */
    @Override
    public void onShown(final com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet) {
        if (kind != 1) {
            return;
        }
        final app.screens.PlaylistFragment fragment = (app.screens.PlaylistFragment) ((app.commands.ActionCommand) tab).fragment;
        final app.model.CollectionItem item = (app.model.CollectionItem) searchScreen;
        String delete = utils.AppUtils.getStringRes(net.welretro.android.R.string.delete);
        String question = utils.AppUtils.getStringRes(net.welretro.android.R.string.track) + "  ''  " + item.name + "  ''  "
                + utils.AppUtils.getStringRes(net.welretro.android.R.string.deleteTitleQuestion);
        models.DemoDialogInfo info = new models.DemoDialogInfo(delete, question, delete,
                utils.AppUtils.getStringRes(net.welretro.android.R.string.cancel), net.welretro.android.R.drawable.ic_delete_dialog, true);
        new dialogs.ConfirmationDialog(fragment.activity, info, new dialogs.ConfirmationDialog.ConfirmationListener() {
            @Override
            public void onPositive() {
                sheet.dismiss();
                if (new java.io.File(item.path).delete()) {
                    fragment.pendingTrack = item;
                    fragment.removeCurrentOfflineTrack();
                }
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }

    /** Kind 1: share opens the sheet of share targets; the file goes out under the row's name. */
    @Override
    public void onDismissed() {
        if (kind != 1) {
            return;
        }
        final app.screens.PlaylistFragment fragment = (app.screens.PlaylistFragment) ((app.commands.ActionCommand) tab).fragment;
        final app.model.CollectionItem item = (app.model.CollectionItem) searchScreen;
        app.ui.DialogLauncher.showPlaylistSheet(fragment.activity, new app.ui.DialogLauncher.RenameDialogListener() {
            @Override
            public void onRenamed(models.ShareTarget target) {
                utils.AppUtils.shareFile(fragment.activity, item.path, item.name, target);
            }
        });
    }
}

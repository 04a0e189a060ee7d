/*
 * Starts playback of a local file from a playlist screen. On click it first checks that the item's
 * file still exists on disk. It then turns every item in the adapter's list into a Track and
 * builds a ResumeOrReloadTask starting at the clicked item's index, with the fragment's toolbar
 * title and date string. The task goes to AppUtils.requestNotificationPermission inside an
 * ActionCommand with code 12. A missing file shows a file-not-found toast instead.
 */
package app.ui.lists;

import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.model.CollectionItem;

import app.commands.ActionCommand;

import app.callbacks.AppUtils;

import app.player.AboutUsLoader;
import app.player.ResumeOrReloadTask;

import app.screens.PlaylistFragment;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class LocalTrackClickListener implements View.OnClickListener {
    public final ElementAdapter owner;
    public final CollectionItem item;

    public LocalTrackClickListener(int j, CollectionItem localTrack, ElementAdapter elementAdapter) {
        this.owner = elementAdapter;
        this.item = localTrack;
    }

    @Override
    public final void onClick(View view) {
        ElementAdapter adapter = this.owner;
        // The adapter's data must be an ActionCommand whose fragment is a PlaylistFragment.
        ActionCommand command = (ActionCommand) adapter.data;
        ArrayList dataset = adapter.items;
        PlaylistFragment playlistFragment = (PlaylistFragment) command.fragment;
        CollectionItem localTrack = this.item;
        if (new File(localTrack.path).exists()) {
            ArrayList arrayList = new ArrayList();
            // Found with indexOf, which compares with equals; if the item is no longer in the list
            // (-1), the click does nothing. Example: the third of five items gives index 2, which
            // is passed to the task along with all five tracks.
            int i = dataset.indexOf(localTrack);
            if (i != -1) {
                for (CollectionItem fileBinary : (ArrayList<CollectionItem>) dataset) {
                    // Every entry becomes a Track with id 0 and the item's path and name, not just
                    // the clicked one. The queue therefore keeps the list's order, and index i
                    // still points at the clicked track.
                    arrayList.add(new Track(0, fileBinary.path, null, fileBinary.name, false));
                }
                BaseActivity activity = playlistFragment.activity;
                AboutUsLoader startMusic = new AboutUsLoader(activity);

                ResumeOrReloadTask followTask = new ResumeOrReloadTask(
                        startMusic,
                        arrayList,
                        i,
                        playlistFragment.getToolbarTitle(),
                        playlistFragment.dateString,
                        true,
                        false);
                AppUtils.requestNotificationPermission(activity, new ActionCommand(12, startMusic, followTask));
            }
        } else {
            // Uses the application context, so the toast does not depend on the fragment still
            // being attached; a duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(MyApplication.appContext, AppUtils.getLocalizedString(R.string.file_not_found), 0).show();
        }
    }
}

package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.DownloadManagerActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import app.playback.PlaybackQueueManager;
import net.welretro.android.struct.VerifyCodeResponse;
import net.welretro.android.webservice.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import app.callbacks.AppUtils;
import app.dialog2.TrackDialog;
import app.dialogs2.FolderPickerDialog;
import app.downloads.DownloadEntity;
import app.ui.FolderStore;
import app.entities.UserDownloadedTrackRow;
import net.welretro.android.database.AppDatabase;

/** Job 8, offline downloads: a track queued from a screen is fetched, saved as a file and reported. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    private Track track;
    /** A track no test downloads: a file fetched again the same day doesn't count toward the daily limit. */
    private Track other;

    @Before
    public void signIn() throws Exception {
        LocalBackend.start();
        // Each test is a fresh process: its own application, no download store, database or API client
        // (bound to an earlier application) left from an earlier one.
        MyApplication.instance = (MyApplication) RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(FolderStore.class, "instance", null);
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        ApiClient.apiService = null;
        net.welretro.android.webservice.ApiServiceHolder.apiService = null;
        net.welretro.android.webservice.LongTimeoutApiClient.apiService = null;
        VerifyCodeResponse login = ApiClient.getApiService().verifyGoogleSignIn("t6-" + System.nanoTime(), null).execute().body().getResult();
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", login.getToken()).putInt("USER_ID", login.getUser().getId()).commit();
        TrackList newest = ApiClient.getApiService().getNewestTracks("0", 0, "0", "", 0).execute().body().getResult();
        track = newest.getTracks().get(0);
        other = newest.getTracks().get(1);
        // The queue screen shows the list the player plays.
        PlaybackQueueManager.getInstance().setTrackList(newest);
        shadowOf(MyApplication.instance).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_AUDIO");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit().putBoolean("firstDownloadMood", false).commit();
        // The program's start with a signed-in user: splash fetches the start-up data, then opens Main.
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> opened = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = opened.get();
        assertTrue(LocalBackend.await(() -> {
            android.content.Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // The splash finished itself on opening Main; its lifecycle ends as the system ends it.
        if (splash.isFinishing()) opened.pause().stop().destroy();
        // Under the JVM Retrofit hands replies over on OkHttp's threads, where splash's logo animator
        // refuses to stop, so splash falls back to offline mode after its countdown; this machine is online.
        MyApplication.setOfflineMode(false);
    }

    /** Picks the folder row named folder in the open folder picker. */
    private static void pickFolder(androidx.fragment.app.FragmentActivity activity, String folder) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FolderPickerDialog picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FolderPickerDialog) picker = (FolderPickerDialog) f;
        }
        RecyclerView list = picker.folderList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < picker.folders.size(); i++) {
            if (folder.equals(((app.models.FolderItem) picker.folders.get(i)).name)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    /** The queue screen's download of track into folder, as the user picks it: returns the queued download. */
    private DownloadEntity downloadFromQueue(String folder) throws Exception {
        new File(AppUtils.getDownloadFolderFor(folder)).mkdirs();
        QueueListActivity activity = Robolectric.buildActivity(QueueListActivity.class).setup().get();
        activity.onAddToQueue(track);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFolder(activity, folder);
        return track.getDownloadEntity();
    }

    @Test
    public void trackDownloadedFromTheQueueIsSavedAndReported() throws Exception {
        DownloadEntity entity = downloadFromQueue("Road");
        assertTrue(LocalBackend.await(() -> entity.completed));
        File saved = new File(AppUtils.getDownloadFolderFor("Road"), FolderStore.fileNameOf(entity));
        assertTrue(saved.getName().endsWith(".mp3") && saved.length() > 44);
        assertTrue(LocalBackend.await(() -> downloadedOnServer().contains(track.getId())));
        // The download list shows it, with the open-storage action.
        DownloadManagerActivity list = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(android.view.View.VISIBLE, list.storageButton.getVisibility());
    }

    /** Below 50 MB of free storage a queued download waits instead of starting. */
    @Test
    public void lowStorageKeepsTheDownloadQueued() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 10, 10);
        DownloadEntity entity = downloadFromQueue("Low");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(entity.queued && !entity.isStarted && !entity.completed);
        assertFalse(downloadedOnServer().contains(track.getId()));
    }

    /** A free user who downloaded the daily limit today gets the limit reply and nothing starts. */
    @Test
    public void dailyLimitStopsTheDownloadBeforeItStarts() throws Exception {
        for (int i = 0; i < 10; i++) {
            UserDownloadedTrackRow row = new UserDownloadedTrackRow();
            row.trackId = 1000 + i;
            row.date = AppUtils.getCurrentDate();
            row.url = "earlier-" + i;
            ((androidx.room.EntityInsertionAdapter) AppDatabase.getInstance(MyApplication.appContext).getDownloadedTracksDao().insertAdapter).insert(row);
        }
        track = other;
        DownloadEntity entity = downloadFromQueue("Limit");
        assertTrue(LocalBackend.await(() -> entity.errorCode == 486));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrackDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(entity.paused && !entity.completed);
        assertFalse(new File(AppUtils.getDownloadFolderFor("Limit"), entity.title + ".mp3").exists());
    }

    /** The server refuses the file once the user's downloads of today reach the daily limit (486). */
    @Test
    public void serverRefusalOverTheDailyLimitStopsTheDownload() throws Exception {
        for (int i = 0; i < 10; i++) {
            ApiClient.getApiService().reportDownloads(String.valueOf(track.getId()), "160", "Earlier", "1000").execute();
        }
        track = other;
        DownloadEntity entity = downloadFromQueue("Refused");
        assertTrue(LocalBackend.await(() -> entity.errorCode == 486));
        assertTrue(entity.paused && !entity.completed);
        assertFalse(downloadedOnServer().contains(other.getId()));
    }

    /** The list's row at position, laid out at the phone's size. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The open fragment of type under activity, once the main looper has run. */
    private static <T> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return JobsSession.find(activity.getSupportFragmentManager(), type);
    }

    /** The downloads tab, opened on the main screen; returns the file manager's row of folder (-1: none). */
    private static int folderRow(app.screens.FileManagerFragment[] files, String folder) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showTab("download_page");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        files[0] = main.fileManagerFragment;
        for (int i = 0; i < files[0].folderModel.filteredItems.size(); i++) {
            if (folder.equals(((app.model.CollectionItem) files[0].folderModel.filteredItems.get(i)).name)) return i;
        }
        return -1;
    }

    /** Taps the file manager's row at; returns the folder's page it opens. */
    private static app.screens.PlaylistFragment openFolder(app.screens.FileManagerFragment files, int at) {
        row(files.folderList, at).itemView.findViewById(2131362215).performClick();
        return shown(files.getActivity(), app.screens.PlaylistFragment.class);
    }

    /**
     * The player's download asks the quality, then a folder: one is made in the picker and takes the
     * track; the next track goes into it; both are saved there, reported, and the downloads tab lists
     * the folder.
     */
    @Test
    public void folderMadeInThePickerTakesTwoDownloads() throws Exception {
        MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit().putBoolean("firstDownloadMood", true).commit();
        ArrayList<Track> two = new ArrayList<>(java.util.Arrays.asList(track, other));
        PlayerActivity first = PlaybackJobTest.play(two, 0, "getNewestTracks");
        first.findViewById(2131362537).performClick();
        // The sheet names the download quality; 96 kbps, in place of the user's 160: the backend keeps
        // the choice, then the folder picker opens.
        app.dialogs2.QualitySelectionDialog quality = shown(first, app.dialogs2.QualitySelectionDialog.class);
        assertEquals("Download quality", ((android.widget.TextView) quality.dialogView.findViewById(net.welretro.android.R.id.setup_dialog_header_id)).getText().toString());
        ((app.ui.lists.RowHolder) row(quality.qualityList, 0)).container.performClick();
        assertTrue(LocalBackend.await(() -> shown(first, FolderPickerDialog.class) != null));
        shown(first, FolderPickerDialog.class).createFolderButton.performClick();
        app.dialogs2.CreateFolderDialog create = shown(first, app.dialogs2.CreateFolderDialog.class);
        create.nameInput.setText("Trip");
        create.confirmButton.performClick();
        File folder = new File(AppUtils.getDownloadFolderFor("Trip"));
        assertTrue(folder.isDirectory());
        PlayerActivity player = PlaybackJobTest.play(two, 1, "getNewestTracks");
        player.findViewById(2131362537).performClick();
        pickFolder(player, "Trip");
        assertTrue(LocalBackend.await(() -> folder.list().length == 2
                && downloadedOnServer().containsAll(java.util.Arrays.asList(track.getId(), other.getId()))));
        assertEquals("96", track.getDownloadEntity().quality);
        app.screens.FileManagerFragment[] files = new app.screens.FileManagerFragment[1];
        int at = folderRow(files, "Trip");
        assertTrue(at >= 0);
        assertEquals(2, openFolder(files[0], at).adapter.getItemCount());
    }

    /** A list's first download of its selected tracks asks the quality with the limits the start stored (it threw on none). */
    @Test
    public void selectionDownloadAsksTheQualityFromTheStoredLimits() throws Exception {
        MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit().putBoolean("firstDownloadMood", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new app.dialogs.DownloadBatch(new ArrayList<>(java.util.Arrays.asList(track, other)), main, null, false);
        sheets.QualitySheet sheet = shown(main, sheets.QualitySheet.class);
        assertEquals(3, sheet.items.size());
    }

    /** The downloads tab's back-to-top button shows its icon and takes a long list of folders back to its top; a folder's page covers it. */
    @Test
    public void downloadsTabBackToTopTakesTheFoldersUp() throws Exception {
        for (int i = 0; i < 20; i++) new File(AppUtils.getDownloadFolderFor("Folder " + i)).mkdirs();
        app.screens.FileManagerFragment[] files = new app.screens.FileManagerFragment[1];
        assertTrue(folderRow(files, "Folder 0") >= 0);
        androidx.core.widget.NestedScrollView folders = files[0].scrollView;
        folders.scrollTo(0, 1500);
        assertTrue(folders.getScrollY() > 0);
        LocalBackend.tap(files[0].fab);
        // The scroll moves on at each frame the screen draws (which the JVM doesn't draw).
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            folders.computeScroll();
        }
        assertEquals(0, folders.getScrollY());

        // With a folder's page open over the tab, a tap where the button is reaches the page: the folders stay scrolled.
        openFolder(files[0], 0);
        folders.scrollTo(0, 1500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] at = new int[2];
        files[0].fab.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            files[0].getActivity().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
                    at[0] + files[0].fab.getWidth() / 2f, at[1] + files[0].fab.getHeight() / 2f, 0));
        }
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            folders.computeScroll();
        }
        assertTrue(folders.getScrollY() > 0);
    }

    /** A folder's downloads: a tapped one plays offline, one is deleted from its options sheet. */
    @Test
    public void folderDownloadPlaysOfflineAndOneIsDeleted() throws Exception {
        // Two tracks as downloads leave them in their folder.
        File folder = new File(AppUtils.getDownloadFolderFor("Road"));
        folder.mkdirs();
        java.nio.file.Files.write(new File(folder, track.getTitle() + ".mp3").toPath(), new byte[64]);
        java.nio.file.Files.write(new File(folder, other.getTitle() + ".mp3").toPath(), new byte[64]);
        app.screens.FileManagerFragment[] files = new app.screens.FileManagerFragment[1];
        int at = folderRow(files, "Road");
        app.screens.PlaylistFragment downloads = openFolder(files[0], at);
        assertEquals(2, downloads.adapter.getItemCount());

        app.model.CollectionItem first = (app.model.CollectionItem) downloads.adapter.items.get(0);
        ((app.ui.lists.AnimatedCardViewHolder) row(downloads.recyclerView, 0)).leftFrame.performClick();
        assertTrue(LocalBackend.await(() -> {
            Track playing = PlaybackQueueManager.getInstance().getTrackAtCurrentIndex();
            return playing != null && !playing.isOnline() && first.path.equals(playing.getPath());
        }));

        app.model.CollectionItem second = (app.model.CollectionItem) downloads.adapter.items.get(1);
        ((app.ui.lists.AnimatedCardViewHolder) row(downloads.recyclerView, 1)).leftFrame.performLongClick();
        shown(downloads.getActivity(), sheets.FileOptionSheet.class).sheetView.findViewById(net.welretro.android.R.id.li_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(net.welretro.android.R.id.txt_positive).performClick();
        assertFalse(new File(second.path).exists());
        assertEquals(1, downloads.adapter.getItemCount());
    }

    private static List<Integer> downloadedOnServer() {
        List<Integer> ids = new ArrayList<>();
        try {
            for (Track t : ApiClient.getApiService().getPlaylistTracksByType("0", 0, "downloads", 0).execute().body().getResult().getTracks()) {
                ids.add(t.getId());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ids;
    }
}

package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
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
import net.welretro.android.activities.MainActivity;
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
import org.robolectric.shadows.ShadowStatFs;

import app.callbacks.AppUtils;
import app.dialogs2.FolderPickerDialog;
import app.downloads.DownloadEntity;
import app.ui.FolderStore;

/** Job 8, offline downloads: a track queued from a screen is fetched, saved as a file and reported. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    private Track track;

    @Before
    public void signIn() throws Exception {
        LocalBackend.start();
        VerifyCodeResponse login = ApiClient.getApiService().verifyGoogleSignIn("t6-" + System.nanoTime(), null).execute().body().getResult();
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", login.getToken()).putInt("USER_ID", login.getUser().getId()).commit();
        TrackList newest = ApiClient.getApiService().getNewestTracks("0", 0, "0", "", 0).execute().body().getResult();
        track = newest.getTracks().get(0);
        // The queue screen shows the list the player plays.
        PlaybackQueueManager.getInstance().setTrackList(newest);
        shadowOf(MyApplication.instance).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_AUDIO");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit().putBoolean("firstDownloadMood", false).commit();
        // The program's start with a signed-in user: splash fetches the start-up data, then opens Main.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(LocalBackend.await(() -> {
            android.content.Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // Under the JVM Retrofit hands replies over on OkHttp's threads, where splash's logo animator
        // refuses to stop, so splash falls back to offline mode after its countdown; this machine is online.
        MyApplication.setOfflineMode(false);
    }

    /** Picks the folder row named folder in the open folder picker. */
    private static void pickFolder(QueueListActivity activity, String folder) throws Exception {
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

    @Test
    public void trackDownloadedFromTheQueueIsSavedAndReported() throws Exception {
        new File(AppUtils.getDownloadFolderFor("Road")).mkdirs();
        QueueListActivity activity = Robolectric.buildActivity(QueueListActivity.class).setup().get();
        activity.onAddToQueue(track);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFolder(activity, "Road");

        DownloadEntity entity = track.getDownloadEntity();
        assertTrue(LocalBackend.await(() -> entity.completed));
        File saved = new File(AppUtils.getDownloadFolderFor("Road"), FolderStore.fileNameOf(entity));
        assertTrue(saved.getName().endsWith(".mp3") && saved.length() > 44);
        assertTrue(LocalBackend.await(() -> downloadedOnServer().contains(track.getId())));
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

/*
 * Handles two API results for the main screen, picked by the mode given at construction. Mode 0
 * reads a survey response and shows a ChoiceDialog when the response asks for one and the hosting
 * activity is not destroyed. Any other mode reads the user's activity lists from the server. It
 * pairs each list with the matching list in the activity's CacheManager and hands them all to a
 * MainSyncTask run on a new thread. Message callbacks have no effect in either mode.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.BaseDialog;
import app.dialog2.ChoiceDialog;
import app.ui.CacheManager;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetSurveyAppResponse;
import net.welretro.android.struct.GetUserActivitiesResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class MainActivityResponseHandler extends ApiCallback {

    public final int mode;
    public final MainActivity activity3;

    public MainActivityResponseHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity3 = mainActivity;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.mode) {
            case 0:
                stopLoading(false);
                GetSurveyAppResponse getSurveyAppResponse = (GetSurveyAppResponse) ((ApiResponse) response.body()).getResult();
                if (getSurveyAppResponse.isShowDialog()) {
                    BaseActivity baseActivity = this.activity3.activity;
                    // A dialog needs a live window, so nothing is shown once the hosting activity
                    // is destroyed.
                    if (!baseActivity.isDestroyed()) {
                        BaseDialog choiceDialog = new ChoiceDialog(baseActivity, 1);
                        choiceDialog.activity = baseActivity;
                        choiceDialog.show();
                    }
                }
                break;
            default:
                stopLoading(false);
                GetUserActivitiesResponse activitiesResponse = (GetUserActivitiesResponse) ((ApiResponse) response.body()).getResult();
                // A null result skips the sync, and the local caches stay as they are.
                if (activitiesResponse != null) {
                    List<Integer> likedTracks = activitiesResponse.getLikedTrackIds();
                    List<Integer> followingArtists = activitiesResponse.getFollowingArtistIds();
                    List<Integer> followingCollections = activitiesResponse.getFollowingCollectionIds();
                    List<Integer> followingUserCollections = activitiesResponse.getFollowingUserCollectionIds();
                    List<Integer> likedReels = activitiesResponse.getLikedReelIds();
                    List<Integer> userCollections = activitiesResponse.getUserCollectionIds();
                    List<Integer> upVoteMeloposts = activitiesResponse.getUpVoteMeloposts();
                    List<Integer> downVoteMeloposts = activitiesResponse.getDownVoteMeloposts();
                    MainActivity mainActivity = this.activity3;
                    CacheManager cacheManager = mainActivity.cacheManager;
                    // Each cache field must really be an ArrayList, or the cast throws
                    // ClassCastException. The same list objects, not copies, are passed on, so the
                    // task can change the caches in place.
                    ArrayList localLikedTracks = (ArrayList) cacheManager.likedTracks;
                    ArrayList localFollowingArtists = (ArrayList) cacheManager.followingArtists;
                    ArrayList localFollowingCollections = (ArrayList) cacheManager.followingCollections;
                    ArrayList localLikedReels = (ArrayList) cacheManager.likedReels;
                    ArrayList localFollowingUserCollections = (ArrayList) cacheManager.followingUserCollections;
                    ArrayList localUserCollections = (ArrayList) cacheManager.userCollections;
                    ArrayList localUpVotes = (ArrayList) cacheManager.upVotes;
                    ArrayList localDownVotes = (ArrayList) cacheManager.downVotes;
                    // Sync the server's lists with the local caches off the main thread
                    MainSyncTask taskManager = new MainSyncTask(mainActivity, likedTracks, localLikedTracks, followingArtists, localFollowingArtists, followingCollections, localFollowingCollections, likedReels, localLikedReels, followingUserCollections, localFollowingUserCollections, userCollections, localUserCollections, upVoteMeloposts, localUpVotes, downVoteMeloposts, localDownVotes);
                    // The thread is started and not kept, so nothing here waits for the sync or
                    // stops it.
                    new Thread(taskManager).start();
                }
                break;
        }
    }

    @Override
    public final void onMessage(String str) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}

/*
 * Sends follow, unfollow, like and dislike requests for artists and tracks. Each method turns the
 * item's numeric id into a string, builds the API call and passes it to AppUtils.executeRequest.
 * Along with the call it passes the activity and a callback object that handles the response. The
 * nested interfaces are the listener types that callers hand in.
 */
package app.follow.callback;

import utils.AppUtils;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

import network.ApiClient;

public final class ArtistTrackActions
{
    /**
     * The artist and the caller's FollowCallback go to ArtistFollowCallback along with the
     * response.
     */
    public static void followArtist2(final FragmentActivity fragment, final FollowCallback followCallback, final Artist artist) {
        AppUtils.executeRequest(ApiClient.getApi().followArtist(String.valueOf(artist.getId())), new ArtistFollowCallback(fragment, followCallback, artist), fragment);
    }
    
    /**
     * On success, TrackLikeCallback adds the id to the liked-track cache and database.
     */
    public static void likeTrack(final FragmentActivity fragment, final Track track) {
        AppUtils.executeRequest(ApiClient.getApi().trackLike(String.valueOf(track.getId())), new TrackLikeCallback(fragment, track), fragment);
    }
    
    /**
     * On success, TrackDislikeCallback removes the id from the liked-track cache and database.
     */
    public static void dislikeTrack(final FragmentActivity fragment, final Track track) {
        AppUtils.executeRequest(ApiClient.getApi().trackDislike(String.valueOf(track.getId())), new TrackDislikeCallback(fragment, track), fragment);
    }
    
    /**
     * The artist and the caller's UnfollowCallback go to ArtistUnfollowCallback along with the
     * response.
     */
    public static void unfollowArtist(final FragmentActivity fragment, final UnfollowCallback unfollowCallback, final Artist artist) {
        AppUtils.executeRequest(ApiClient.getApi().unFollowArtist(String.valueOf(artist.getId())), new ArtistUnfollowCallback(fragment, unfollowCallback, artist), fragment);
    }
    
    public interface ArtistFollowListener
    {
    }
    
    public interface FollowCallback
    {
        void onFollowError();
        
        void onFollowed();
    }
    
    public interface TrackLikeListener
    {
    }

    public interface TrackDislikeListener
    {
        void onDislikeDone();
    }
    
    public interface UnfollowCallback
    {
        void onUnfollowError();
        
        void onUnfollowed();
    }
    
    public interface SimpleCallback
    {
        void onComplete();
    }
}

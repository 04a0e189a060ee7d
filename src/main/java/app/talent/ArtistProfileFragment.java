/*
 * Shows one artist's profile: header images, name, follow button, an options menu and a vertical
 * track list. The artist comes from the "artistObject" argument set by ArtistOpenListener and is
 * read in onViewCreated. Following goes through FollowCallback. Unfollowing goes through an
 * UnfollowDialog: its UnfollowDialogListener starts the request and an UnfollowCallback reports
 * back. These helpers, plus OptionMenuListener, ArtistReportClickListener and
 * ArtistTracksScrollListener, read and write this fragment's package-visible fields, so following,
 * followersCount, optionsPopup and the follow views are shared state. setFollowLoading(false) is
 * the step that re-enables the follow button after a request ends.
 */
package app.talent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.UnfollowDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.ToolbarAnimationUtils;
import app.ui.GlideImageLoader;
import app.ui.adapters.TalentTrackAdapter;
import app.dialogs.ScreenSizer;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

public class ArtistProfileFragment extends Fragment implements View.OnClickListener
{

    RecyclerView tracksRecycler;

    FrameLayout backgroundLayout;

    TextView followText, nameText, followersCountText;

    ImageView artistImage, artistBackgroundImage;

    String artistName, backgroundImageUrl, imageUrl;

    CardView artistCard;

    AppBarLayout appBarLayout;

    /**
     * Current follow state, used by onClick to choose between following and the unfollow dialog.
     * It starts false, becomes true only in FollowCallback.onFollowed and becomes false only in
     * UnfollowCallback.onUnfollowed.
     */
    boolean following;

    AVLoadingIndicatorView followProgress;

    TalentTrackAdapter adapter;

    FragmentActivity activity;

    View rootView;

     /**
      * artistId comes from the arguments and is sent to the report sheet. followersCount starts at
      * 0 and is changed by the follow callbacks. scrollPosition is written by
      * ArtistTracksScrollListener.
      */
     int artistId, followersCount, scrollPosition = 0;

    /**
     * OptionMenuListener creates a new popup on each options tap and ArtistReportClickListener
     * dismisses it; it is null before the first tap.
     */
    PopupWindow optionsPopup;

    private final ArrayList<Track> tracks = new ArrayList<>(), placeholders = new ArrayList<>();

    final String placeholder = "";

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.frm_artistFollow)
        {
            if (!following)
            {
                // The clicked view is this same frame, so disabling it blocks repeat taps while
                // the request runs. setFollowLoading(false), called from either follow callback,
                // turns it back on.
                backgroundLayout.setEnabled(false);
                // following is false on this branch, so the spinner gets the primary color.
                setFollowLoading(true, followProgress, followText, following);
                ArtistTrackActions.followArtist2(activity, new FollowCallback(this), null);
            }
            else
            {
                String message = AppUtils.getStringRes(R.string.youWillNotBeNotifiedOfTheUpdateArtist);
                // Unfollowing asks first; the request starts only from
                // UnfollowDialogListener.onConfirm.
                UnfollowDialog temp = new UnfollowDialog(activity, message, new UnfollowDialogListener(this));
                temp.show();
            }
        }
        else if (id == R.id.img_back)
        {
            activity.onBackPressed();
        }
        else if (id == R.id.li_sort_button)
        {
            throw new NullPointerException();
        }
        else if (id == R.id.img_playAllTracks)
        {
            throw new NullPointerException();
        }
        else if (id == R.id.lin_artistTrendingTracks)
        {
            throw new NullPointerException();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_show_talent_artist_tracks, container, false);
        return rootView;

    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (!hidden)
        {
            // Rebinds every track row each time the fragment is shown again after being hidden.
            adapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume()
    {
        // adapter is assigned in onViewCreated, which the fragment lifecycle runs before onResume,
        // so it is already set here.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();

    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        artistCard = view.findViewById(R.id.frm_artist);
        LinearLayout lin_artistTrendingTracks = view.findViewById(R.id.lin_artistTrendingTracks);
        tracksRecycler = view.findViewById(R.id.rec_artistTracks);
        FrameLayout frm_background_page = view.findViewById(R.id.frm_background_page);
        BlurView blurView_artistBackground = view.findViewById(R.id.blurView_artistBackground);
        ImageView img_playAllTracks = view.findViewById(R.id.img_playAllTracks);
        TextView txt_sort_title = view.findViewById(R.id.txt_sort_title);
        ImageView img_artistCollection = view.findViewById(R.id.img_artistCollection);
        TextView txt_artistCollectionTitle = view.findViewById(R.id.txt_artistCollectionTitle);
        TextView txt_trendingCollectionCount = view.findViewById(R.id.txt_trendingCollectionCount);
        followText = view.findViewById(R.id.txt_artistFollow);
        TextView txt_artistTracksCount = view.findViewById(R.id.txt_artistTracksCount);
        nameText = view.findViewById(R.id.txt_artistName);
        artistImage = view.findViewById(R.id.img_artist);
        artistBackgroundImage = view.findViewById(R.id.img_bgArtist);
        LinearLayout layout = view.findViewById(R.id.ll_artist);
        followProgress = view.findViewById(R.id.prg_artistFollow);
        backgroundLayout = view.findViewById(R.id.frm_artistFollow);
        LinearLayout li_sort_button = view.findViewById(R.id.li_sort_button);
        FrameLayout frm_artistTrendingTracks = view.findViewById(R.id.frm_artistTrendingTracks);
        followersCountText = view.findViewById(R.id.txt_artistFollowersCount);
        FrameLayout backGround = view.findViewById(R.id.frm_backGround);
        FrameLayout frm_root = view.findViewById(R.id.frm_root);
        appBarLayout = view.findViewById(R.id.appbar);
        FrameLayout frm_backgroundImage = view.findViewById(R.id.frm_backgroundImage);
        TextView txt_artistPlayCount = view.findViewById(R.id.txt_artistPlayCount);
        ImageView img_followerCount = view.findViewById(R.id.img_followerCount);

        ShimmerFrameLayout trackCountShimmer = view.findViewById(R.id.trackCountShimmer);
        ShimmerFrameLayout followCountShimmer = view.findViewById(R.id.followCountShimmer);
        ShimmerFrameLayout bestTrackShimmer = view.findViewById(R.id.bestTrackShimmer);
        ShimmerFrameLayout trackListShimmer = view.findViewById(R.id.trackListShimmer);
        ShimmerFrameLayout followButtonShimmer = view.findViewById(R.id.followButtonShimmer);

        appBarLayout = view.findViewById(R.id.appbar);


        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // Set by ArtistOpenListener. Without arguments, the name, id and URLs stay null or 0.
            Artist artistObject = arguments.getParcelable("artistObject");

            artistName = artistObject.getName();
            artistId = artistObject.getId();
            backgroundImageUrl = artistObject.getImage();
            imageUrl = artistObject.getImageLarge();
        }

        ScreenSizer.sizeViewHeight(artistImage, 0, 2.4f);

        // A missing or empty large image hides the whole artist card; for example, a null imageUrl
        // gives GONE and no load. The background image below is requested either way.
        if (imageUrl == null || imageUrl.equals(""))
        {
            artistCard.setVisibility(View.GONE);
        }
        else
        {
            artistCard.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(activity, imageUrl, artistImage, null);
        }

        GlideImageLoader.loadImage(activity, backgroundImageUrl, artistBackgroundImage, null);

        nameText.setText(artistName);

        ToolbarAnimationUtils.OptionClickListener optionsListener = new OptionMenuListener(this);

        // optionsListener is handed to the toolbar helper; the popup it builds is anchored at
        // img_option.
        ToolbarAnimationUtils.setupToolbar(activity, rootView, artistName, R.drawable.ic_more, 150, optionsListener);

        // A fresh list of 30 default Track objects. The same instance goes to both the adapter and
        // the scroll listener, which compares its size with the last visible row.
        ArrayList<Track> trackList = new ArrayList<>();
        for (int g = 0; g < 30; g++)
        {
            trackList.add(new Track());
        }

        adapter = new TalentTrackAdapter(trackList, 1);

        tracksRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        tracksRecycler.setAdapter(adapter);

        tracksRecycler.addOnScrollListener(new ArtistTracksScrollListener(this, trackList));
    }

    /**
     * Restyles the follow frame for the given state. true shows the followed text in gray on the
     * unfollow background; false shows the follow text in the primary color on the yellow
     * background. The callbacks call it after changing following, so the text and the state agree.
     */
    void updateFollowButton(TextView followText, FrameLayout followLayout, boolean isFollow)
    {
        try
        {
            if (isFollow)
            {
                followText.setText(AppUtils.getStringRes(R.string.followed));
                followText.setTextColor(AppUtils.getColorValue(R.color.colorGray6));
                followLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.round_unfollow_artist));
            }
            else
            {
                followText.setText(AppUtils.getStringRes(R.string.follow));
                followText.setTextColor(getResources().getColor(R.color.colorPrimary));
                followLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.round_ripple_yellow_radius_buttons));
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Swaps the follow text for the spinner while a request runs, and back afterwards. When
     * loading, isFollowed only picks the spinner color: white for an artist already followed,
     * primary otherwise. The false branch also re-enables backgroundLayout, which both the follow
     * and unfollow callbacks rely on; the true branch leaves disabling to the caller.
     */
    public void setFollowLoading(boolean loading, AVLoadingIndicatorView followProgress, TextView followText, boolean isFollowed)
    {
        if (loading)
        {
            if (isFollowed)
            {
                followProgress.setIndicatorColor(androidx.core.content.ContextCompat.getColor(MyApplication.appContext, R.color.colorWhite));
            }
            else
            {
                followProgress.setIndicatorColor(androidx.core.content.ContextCompat.getColor(MyApplication.appContext, R.color.colorPrimary));
            }
            followProgress.setVisibility(View.VISIBLE);
            followText.setVisibility(View.GONE);
        }
        else
        {
            followProgress.setVisibility(View.GONE);
            followText.setVisibility(View.VISIBLE);
            backgroundLayout.setEnabled(true);
        }
    }
}

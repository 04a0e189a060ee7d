/*
 * Binds a list of Track objects to RecyclerView rows whose layout and controls depend on a
 * list-type string. Default, exclusive and search lists have one layout each. Player, artist,
 * collection and any other type choose among limit, lyrics and plain layouts by view type, and a
 * player list's first row carries the lyrics box. Each bind sets background, checkbox icon, index,
 * demo or drag state, like icon, titles, playing mark, limit and add-on banners, and attaches
 * listeners built from the adapter and the row's track or position. The playing mark and lyrics
 * read the PlaybackManager singleton at bind time, so rows change only when redrawn.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import database.MusicSearchDatabase;
import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.player2.PlaybackManager;
import app.ui.FavoritesCache;
import app.ui.GlideImageLoader;
import lyrics.sync.LyricsController;
import lyrics.sync.LyricsSecondaryController;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ImageBanner;
import net.welretro.android.struct.LimitStatus;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackLimit;

/**
 * Track list adapter. The user can remove or like a track.
 * In the collection, items show a drag handle.
 */

public final class TrackListAdapter2 extends RecyclerView.Adapter {
    public ArrayList<Track> tracks = new ArrayList<>();
    public final TrackActionListener listener;
    public final Context context;
    public final String tracksType;
    public final PlaybackManager playerManager;
    public final MusicSearchDatabase lyricsManager;

    /**
     * Keeps the caller's list itself, not a copy. tracksType is compared by exact string
     * throughout, so a value that matches none of the named types gets the default branch of every
     * check. The player and lyric database singletons are fetched once here and shared by all
     * binds.
     */
    public TrackListAdapter2(ArrayList<Track> tracks, String tracksType, Context context, TrackActionListener listener) {
        this.tracks = tracks;
        this.context = context;
        this.listener = listener;
        this.tracksType = tracksType;
        SharedPreferences iranApiPreferences = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences remindPreference = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityType = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences initialPreferences = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        playerManager = PlaybackManager.getInstance();
        lyricsManager = MusicSearchDatabase.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return tracks == null ? 0 : tracks.size();
    }

    /**
     * Holds only the most recently created row view; each onCreateViewHolder call overwrites it.
     */
    public View inflatedView;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A switch on a String throws NullPointerException for null, so tracksType must be set.
        switch (tracksType) {
            case "defaultTracksType":
                inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.default_track_item_layout, parent, false);
                return new TrackViewHolder(inflatedView);
            case "exclusiveTracksType":
                // when list is ExclusiveLayout
                inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.exclusive_track_item, parent, false);
                return new TrackViewHolder(inflatedView);
            case "searchTracksType":
                // when list is searchResult
                inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.search_track_item, parent, false);
                return new TrackViewHolder(inflatedView);
            // Every other type, such as playerTracksType, artistTracksType or
            // collectionTracksType, picks its layout by view type. 1 is a limited track, 3 is the
            // player list's first row with the lyrics box, and 0 or 2 fall through to the plain
            // track layout.
            default:
                if (viewType == 1) {
                    inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.track_item_limit_layout, parent, false);
                    return new TrackViewHolder(inflatedView);
                } else if (viewType == 3) {
                    inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.track_item_layout_by_lyric, parent, false);
                    return new TrackViewHolder(inflatedView);
                }

                inflatedView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.track_item_layout, parent, false);
                return new TrackViewHolder(inflatedView);
        }
    }

    /** Redraws the rows, so the playing mark follows the player after the screen comes back. */
    public final void refreshPlayingState() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every branch of onCreateViewHolder returns a TrackViewHolder.
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        Track track = tracks.get(position);

        // View type 1 comes from a track limit whose isLimit is true. The limit box shows only
        // when that limit also carries a message. Default, exclusive and search rows get their
        // view type from the same getItemViewType, so type 1 can reach this check for them too.
        if (trackViewHolder.getItemViewType() == 1) {
            if (track.getTrackLimit() != null) {
                if (track.getTrackLimit().getMessage() == null) {
                    trackViewHolder.limitLayout.setVisibility(View.GONE);
                } else {
                    trackViewHolder.limitLayout.setVisibility(View.VISIBLE);
                }
            } else {
                trackViewHolder.limitLayout.setVisibility(View.GONE);
            }
        }

        // Exclusive rows keep their layout's own background. Other rows alternate backgrounds by
        // position, using the artist pair, the default pair, or the collection pair for all
        // remaining types, search and player included.
        if (!tracksType.equals("exclusiveTracksType")) {
            int colorRes;
            int colorResLeft;
            switch (tracksType) {
                case "artistTracksType":
                    colorRes = R.drawable.ic_artist_back_right;
                    colorResLeft = R.drawable.ic_artist_back_left;
                    break;
                case "defaultTracksType":
                    colorRes = R.drawable.ic_search_track_back_right;
                    colorResLeft = R.drawable.ic_search_track_back_left;
                    break;

                default:
                    colorRes = R.drawable.ic_collection_back_right;
                    colorResLeft = R.drawable.ic_collection_back_left;
                    break;
            }

            AppUtils.setAlternatingBackground(trackViewHolder.parentLayout, position, colorRes, colorResLeft);
        }
        // The four cases give three drawables. A non-downloadable track always gets the
        // disabled-download icon. A downloadable one gets the check selector while
        // isChangeCheckbox is true, and the download selector otherwise.
        Drawable checkBoxDrawable;
        if (track.isChangeCheckbox()) {
            if (track.getDownloadable()) {
                // check selector circle
                checkBoxDrawable = AppUtils.getDrawableRes(R.drawable.track_list_check_box_selector);
            } else {
                // non download
                checkBoxDrawable = AppUtils.getDrawableRes(R.drawable.ic_disable_download);
            }
        } else {
            if (track.getDownloadable()) {
                checkBoxDrawable = AppUtils.getDrawableRes(R.drawable.track_list_download_selector);
            } else {
                // non download
                checkBoxDrawable = AppUtils.getDrawableRes(R.drawable.ic_disable_download);
            }
        }

        trackViewHolder.selectCheckBox.setCompoundDrawablesWithIntrinsicBounds(checkBoxDrawable, null, null, null);

        // Only types without a fixed layout number their rows. The text is position + 1, so row 0
        // reads "1". The player list hides the index box but still sets the text.
        if (!tracksType.equals("defaultTracksType") && !tracksType.equals("exclusiveTracksType") && !tracksType.equals("searchTracksType")) {
            if (tracksType.equals("playerTracksType")) {
                trackViewHolder.indexLayout.setVisibility(View.GONE);
            } else {
                trackViewHolder.indexLayout.setVisibility(View.VISIBLE);
            }

            String index = position + 1 + "";
            trackViewHolder.indexText.setText(index);
        }

        // Each branch sets both layouts, because a recycled holder may still show the other state.
        // updateCollectionState runs last in each branch, since in drag mode it hides the layout
        // just made visible.
        if (track.isDemo()) {
            trackViewHolder.demoLayout.setVisibility(View.VISIBLE);
            trackViewHolder.notDemoLayout.setVisibility(View.GONE);
            // set longClick listener to parentLayout
            trackViewHolder.parentLayout.setOnLongClickListener(new TrackLongClickListener(this));

            // for demo state
            updateCollectionState(trackViewHolder, track, true);
        } else {
            trackViewHolder.demoLayout.setVisibility(View.GONE);
            trackViewHolder.notDemoLayout.setVisibility(View.VISIBLE);
            // Only downloadable tracks get the long-press listener that also receives the holder;
            // demo and non-downloadable rows share TrackLongClickListener.
            if (track.getDownloadable()) {
                // for download
                trackViewHolder.parentLayout.setOnLongClickListener(new SelectableLongClickListener(this, track, trackViewHolder));
            } else {
                // for non download track
                trackViewHolder.parentLayout.setOnLongClickListener(new TrackLongClickListener(this));
            }

            // clear the listener so that setChecked does not trigger it, then set it again
            trackViewHolder.selectCheckBox.setOnCheckedChangeListener(null);
            trackViewHolder.selectCheckBox.setChecked(track.isSelected());
            trackViewHolder.selectCheckBox.setOnCheckedChangeListener(new TrackCheckChangeListener(this, track, trackViewHolder));

            // for non demo state
            updateCollectionState(trackViewHolder, track, false);
        }

        // The like icon is chosen by isAvailableOffline, and both cases are set so recycled rows
        // don't keep a stale icon.
        if (track.isAvailableOffline()) {
            trackViewHolder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_track_list_like));
        } else {
            trackViewHolder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_artist_track_list_dislike));
        }

        // set image
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        GlideImageLoader.loadImage(fragmentActivity, track.getImage(), trackViewHolder.trackImage, null);

        String musicTitle = track.getTitle();
        // If the joined names end with a comma, exactly one trailing comma is cut, e.g. "A, B,"
        // becomes "A, B". Empty text is left as it was set.
        String artistTitle = AppUtils.joinArtistNames(track.getArtists());
        trackViewHolder.artistTitle.setText(artistTitle);
        String artistName = trackViewHolder.artistTitle.getText().toString();
        if (artistName.length() > 0) {
            char lastChar = artistName.charAt(artistName.length() - 1);
            if (lastChar == ',') {
                artistName = artistName.substring(0, artistName.length() - 1);
            }
            trackViewHolder.artistTitle.setText(artistName);
        }

        // A null title shows the fixed text "UnKnown"; applyTypeface below still receives the
        // original title.
        if (musicTitle != null) {
            trackViewHolder.musicTitle.setText(musicTitle);
        } else {
            trackViewHolder.musicTitle.setText("UnKnown");
        }

        // set for fonts
        AppUtils.applyTypeface(trackViewHolder.musicTitle, musicTitle);
        AppUtils.applyTypeface(trackViewHolder.artistTitle, artistTitle);

        // mark the playing track
        if (getPlayingTrackId() != 0) {
            if (track.getId() == getPlayingTrackId()) {
                // current music
                trackViewHolder.playingImage.setVisibility(View.VISIBLE);
            } else {
                trackViewHolder.playingImage.setVisibility(View.GONE);
            }
        } else {
            trackViewHolder.playingImage.setVisibility(View.GONE);
        }

        Artist firstArtist = track.getFirstArtist();
        if (firstArtist != null) {
            // Only exclusive rows with a first artist get the play count, the follow control and
            // the artist image list. Follow state is whether the first artist's id is in
            // FavoritesCache's followed ids.
            if (tracksType.equals("exclusiveTracksType")) {
                boolean isFollowed;
                int firstArtistId = firstArtist.getId();

                // check followed or not followed
                isFollowed = FavoritesCache.getInstance().followedArtistIds.contains(firstArtistId);

                // set count here
                trackViewHolder.playCountText.setText(track.getPlayCount());

                // check artist size. if is 1 , followImage will visible
                if (track.getArtists().size() > 1) {
                    trackViewHolder.followArtistImage.setVisibility(View.GONE);
                } else {
                    trackViewHolder.followArtistImage.setVisibility(View.VISIBLE);

                    if (isFollowed) {
                        trackViewHolder.followArtistImage.setImageResource(R.drawable.ic_track_artist_followed);
                    } else {
                        trackViewHolder.followArtistImage.setImageResource(R.drawable.ic_track_artist_follow);
                    }
                }

                trackViewHolder.followArtistImage.setOnClickListener(new FollowClickListener(this, isFollowed, trackViewHolder, firstArtist, position));

                // set artist images list
                ArtistListAdapter artistListAdapter = new ArtistListAdapter(track.getArtists(), fragmentActivity, 4, new ItemSelectionListener(this, track));
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity, LinearLayoutManager.HORIZONTAL, false);

                trackViewHolder.artistImagesList.setLayoutManager(layoutManager);
                trackViewHolder.artistImagesList.setAdapter(artistListAdapter);

                trackViewHolder.artistLayout.setOnClickListener(new ItemOpenClickListener(this, track));
            }
        }

        // Both branches set the background, because a recycled holder may still carry the selected
        // background of another track.
        if (track.isSelected()) {
            setSelectedBackground(trackViewHolder);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            trackViewHolder.rootBackground.setBackgroundDrawable(colorDrawable);
        }

        // set listeners
        trackViewHolder.parentLayout.setOnClickListener(new PositionClickListener2(this, position));
        trackViewHolder.likeImage.setOnClickListener(new TrackLikeClickListener(this, track, trackViewHolder));

        // The delete listener is attached only for the list types that also show an index.
        if (!tracksType.equals("defaultTracksType") && !tracksType.equals("exclusiveTracksType") && !tracksType.equals("searchTracksType")) {
            trackViewHolder.deleteImage.setOnClickListener(new RemoveItemClickListener(this, position));
        }

        // For limited rows outside default and exclusive lists, search included, the premium text
        // opens through FragmentOpenClickListener and the limit's message is shown.
        if (!tracksType.equals("defaultTracksType") && !tracksType.equals("exclusiveTracksType") && trackViewHolder.getItemViewType() == 1) {
            if (track.getTrackLimit() != null) {
                trackViewHolder.getPremiumText.setOnClickListener(new FragmentOpenClickListener(this));
                String limitDesc = track.getTrackLimit().getMessage();
                trackViewHolder.limitDescText.setText(limitDesc);
            }
        }

        // addOn is not handled for the search type
        if (!tracksType.equals("searchTracksType")) {
            // The add-on banner is derived from the track's addOn value, and a null result hides
            // the layout below.
            ImageBanner imageBanner = ImageBanner.from(track.getAddOn());
            TrackLimit trackLimitation = track.getTrackLimit();

            // the Addon layout will show only if bannerExists and TrackLimit was null
            if (imageBanner != null && trackLimitation == null) {
                trackViewHolder.addOnLayout.setVisibility(View.VISIBLE);

                // if banner has placeHolder we should set large placeHolder card to this layout
                if (imageBanner.hasPlaceholder()) {
                    trackViewHolder.addOnPlaceholderCard.setVisibility(View.VISIBLE);
                    trackViewHolder.addOnImage.setVisibility(View.GONE);
                } else {
                    trackViewHolder.addOnPlaceholderCard.setVisibility(View.GONE);
                    trackViewHolder.addOnImage.setVisibility(View.VISIBLE);
                }

                // set images by imageBanner (image and placeHolder images)
                GlideImageLoader.loadImage(fragmentActivity, imageBanner.getImage(), trackViewHolder.addOnPlaceholderImage, null);
                GlideImageLoader.loadImage(fragmentActivity, imageBanner.getImage(), trackViewHolder.addOnImage, null);

                // set size for addOnLayout
                ScreenSizer.sizeViewHeight(trackViewHolder.addOnLayout, 18, imageBanner.getHeightRelation());

                // The click listener receives the parsed banner, not the raw addOn value.
                trackViewHolder.addOnLayout.setOnClickListener(new ItemClickListener2(this, imageBanner));
            } else {
                trackViewHolder.addOnLayout.setVisibility(View.GONE);
            }
        }

        // for lyricsLayout visibility in playerTracks
        if (tracksType.equals("playerTracksType") && trackViewHolder.getItemViewType() == 3) {
            // The lyrics box shows only on the player list's first row, and only when the player
            // is not repeating and the current track exists, has a lyric, that lyric is limited,
            // and the track is not hidden. Each condition fetches the current track again from the
            // player.
            boolean isLyricVisible = !playerManager.repeating && getCurrentTrack() != null && getCurrentTrack().getLyric() != null && getCurrentTrack().getLyric().isLimited() && !getCurrentTrack().hidden;
            // check for visibility
            if (isLyricVisible) {
                // for limited lyric
                Track lyricTrack = getCurrentTrack();
                if (lyricTrack != null && lyricTrack.getLyric() != null) {
                    if (lyricTrack.getLyric().isPremium()) {
                        // premium lyric only with getPremium Card
                        int height = (int) (fragmentActivity.getResources().getDisplayMetrics().heightPixels / 2f);
                        trackViewHolder.lyricBoxLayout.getLayoutParams().height = height;
                        trackViewHolder.getPremiumLyricCard.setVisibility(View.VISIBLE);

                        // get Description and check that not has null
                        if (lyricsManager.getLyricLimitations().getDescription() != null && lyricsManager.getLyricLimitations().getDescription() != null) {
                            String description = lyricsManager.getLyricLimitations().getDescription();
                            trackViewHolder.getPremiumDescText.setText(description);
                        }

                        // for getPremium click
                        trackViewHolder.getPremiumLyricCard.setOnClickListener(new ConfirmClickListener(this));
                    } else {
                        // Assigning the height to the existing layout params changes the box's
                        // size without creating new params.
                        int height = (int) (fragmentActivity.getResources().getDisplayMetrics().heightPixels / 3f);
                        trackViewHolder.lyricBoxLayout.getLayoutParams().height = (int) height;
                        trackViewHolder.getPremiumLyricCard.setVisibility(View.GONE);
                    }
                }

                // visible lyricLayouts
                trackViewHolder.lyricBoxLayout.setVisibility(View.VISIBLE);

                Track currentTrack = getCurrentTrack();

                // The current track is checked again because it was fetched separately from the
                // one tested above.
                if (getCurrentTrack() != null) {
                    // set lyricBottom and Top Texts color
                    AppUtils.setRoundedTopBackground(trackViewHolder.lyricBoxLayout, currentTrack.getBackgroundColor());
                    AppUtils.setGradientBackground(trackViewHolder.lyricBottomText, currentTrack.getBackgroundColor(), GradientDrawable.Orientation.BOTTOM_TOP);
                    AppUtils.setGradientBackground(trackViewHolder.lyricTopText, currentTrack.getBackgroundColor(), GradientDrawable.Orientation.TOP_BOTTOM);

                    // fill lyrics here
                    if (currentTrack.extraInfo != null && !currentTrack.locked) {
                        // Setting locked first makes lyrics setup run once per track rather than
                        // on every rebind. The shared controller is created on first use, then
                        // pointed at this activity, this row's view and a new overlay callback
                        // before setupLyrics.
                        currentTrack.locked = true;
                        if (LyricsSecondaryController.instance == null) {
                            LyricsSecondaryController.instance = new LyricsSecondaryController();
                        }
                        LyricsController lyricsController = LyricsSecondaryController.instance;
                        lyricsController.fragment = fragmentActivity;
                        lyricsController.rootView = trackViewHolder.itemView;
                        lyricsController.overlayCallback = new LyricOverlayCallback(trackViewHolder);
                        lyricsController.setupLyrics();
                    }
                    // Each of these listeners receives the current track, not the track at this
                    // row's position.
                    trackViewHolder.shareLyricImage.setOnClickListener(new SliderClickListener(this, currentTrack));
                    trackViewHolder.sendErrorLayout.setOnClickListener(new SectionClickListener(this, currentTrack));

                    trackViewHolder.disableText.setOnClickListener(new RetryClickListener(this, currentTrack));
                    trackViewHolder.fullScreenLayout.setOnClickListener(new RefreshClickListener(this, currentTrack));

                    // empty listener so that clicks on the lyric layout do not reach parentLayout
                    trackViewHolder.lyricBoxLayout.setOnClickListener(new NoOpClickListener());
                }
            } else {
                trackViewHolder.lyricBoxLayout.setVisibility(View.GONE);
            }
        }

        // set card height
        switch (tracksType) {
            case "defaultTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 7.2f);
                break;
            case "exclusiveTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 3.5f);
                break;
            case "searchTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 7.5f);
                break;
            case "playerTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 7.2f);
                break;
            case "artistTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 7.2f);
                break;
            case "collectionTracksType":
                ScreenSizer.sizeViewSquare(trackViewHolder.trackCard, 7.2f);
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The player list's first row is always type 3, whatever its track; this check comes
        // before any list access.
        if (tracksType.equals("playerTracksType") && position == 0) {
            return 3;
        }

        // With a limit, isLimit true gives 1 and false gives 0; with no limit the type is 2. E.g.
        // player row 1 with no limit returns 2.
        Track track = tracks.get(position);
        if (tracks.get(position).getTrackLimit() != null) {
            if (track.getTrackLimit().isLimit()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 2;
        }
    }

    // use for trackOnPlaying handling
    public final int getPlayingTrackId() {
        // getPlaybackState is used as an index into the player's item list. A null list, state -1,
        // or an index past the end leaves 0. E.g. state 2 with five items returns the id at index
        // 2; state 5 returns 0.
        int trackId = 0;
        if (playerManager.items.getValue() != null) {
            if (playerManager.getPlaybackState() != -1) {
                int musicIndex = playerManager.getPlaybackState();
                ArrayList<Track> items = (ArrayList<Track>) playerManager.items.getValue();
                if (items.size() > musicIndex) {
                    trackId = items.get(musicIndex).getId();
                }
            }
        }
        return trackId;
    }

    public final Track getCurrentTrack() {
        // Delegates to the shared PlaybackManager, so the result can differ between calls made
        // during one bind.
        return playerManager.getCurrentTrack();
    }

    /**
     * This only affects collection lists. It must run after the demo/non-demo visibility is set,
     * because it overrides that visibility. A row in drag mode hides its content and index, shows
     * delete and drag, and ignores clicks; any other row restores all of these.
     */
    public final void updateCollectionState(TrackViewHolder holder, Track track, boolean isDemo) {
        // change texts and visibility
        if (tracksType.equals("collectionTracksType")) {
            // isDrag decides drag mode. A drag-mode row hides whichever of the demo and non-demo
            // layouts the bind just showed, while the other one stays hidden from the bind.
            boolean isPending = track.isDrag();
            if (isPending) {
                if (isDemo) {
                    holder.demoLayout.setVisibility(View.GONE);
                } else {
                    holder.notDemoLayout.setVisibility(View.GONE);
                }
                holder.indexText.setVisibility(View.GONE);
                holder.deleteImage.setVisibility(View.VISIBLE);
                holder.dragImage.setVisibility(View.VISIBLE);
                // Disabling the parent layout stops the row's click and long-press handlers while
                // it is in drag mode.
                holder.parentLayout.setEnabled(false);
            } else {
                if (isDemo) {
                    holder.demoLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.notDemoLayout.setVisibility(View.VISIBLE);
                }
                holder.indexText.setVisibility(View.VISIBLE);
                holder.deleteImage.setVisibility(View.GONE);
                holder.dragImage.setVisibility(View.GONE);
                holder.parentLayout.setEnabled(true);
            }
        }
    }

    public final void setSelectedBackground(TrackViewHolder holder) {
        // Exclusive rows use the r10 selected drawable; every other type uses r5.
        if (tracksType.equals("exclusiveTracksType")) {
            holder.rootBackground.setBackground(AppUtils.getDrawableRes(R.drawable.track_selected_back_ground_r10));
        } else {
            holder.rootBackground.setBackground(AppUtils.getDrawableRes(R.drawable.track_selected_back_ground_r5));
        }
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView artistTitle;
        public final TextView musicTitle, disableText;
        public final TextView playCountText;
        public final FrameLayout parentLayout, indexLayout;
        public final FrameLayout artistLayout, lyricBoxLayout, sendErrorLayout, fullScreenLayout, addOnLayout;
        public final CardView addOnPlaceholderCard, getPremiumLyricCard;
        public final TextView getPremiumText, limitDescText, lyricTopText, lyricBottomText, getPremiumDescText;
        public final FrameLayout rootBackground;
        public final ImageView trackImage, playingImage, likeImage, dragImage, deleteImage, addOnImage, shareLyricImage;
        public final CheckBox selectCheckBox;
        public final RecyclerView artistImagesList;
        public final ImageView followArtistImage, addOnPlaceholderImage;
        public final TextView indexText;
        public final LinearLayout demoLayout, notDemoLayout;
        public final CardView trackCard;
        public final FrameLayout limitLayout;

        /**
         * Looks up every view any of the row layouts may contain. findViewById returns null for
         * ids missing from the inflated layout, so binding code may only touch the views that its
         * type's layout holds.
         */
        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ShimmerFrameLayout skeletonView = itemView.findViewById(R.id.shimmer);
            rootBackground = itemView.findViewById(R.id.frm_rootBackground);
            trackImage = itemView.findViewById(R.id.img_trackImage);
            disableText = itemView.findViewById(R.id.txt_disableRecycler);
            artistTitle = itemView.findViewById(R.id.txt_artistTitle);
            musicTitle = itemView.findViewById(R.id.txt_musicTitle);
            trackCard = itemView.findViewById(R.id.crd_track);
            selectCheckBox = itemView.findViewById(R.id.cb_select);
            likeImage = itemView.findViewById(R.id.img_musicLike);
            artistTitle = itemView.findViewById(R.id.txt_artistTitle);
            playingImage = itemView.findViewById(R.id.img_onPlayRectangle);
            demoLayout = itemView.findViewById(R.id.ll_demo);
            notDemoLayout = itemView.findViewById(R.id.ll_notDemo);
            dragImage = itemView.findViewById(R.id.img_drag);
            deleteImage = itemView.findViewById(R.id.img_delete);
            indexText = itemView.findViewById(R.id.txt_index);
            parentLayout = itemView.findViewById(R.id.frm_parent);
            indexLayout = itemView.findViewById(R.id.frm_index);
            limitLayout = itemView.findViewById(R.id.frm_limit);
            getPremiumText = itemView.findViewById(R.id.txt_getPremium);
            limitDescText = itemView.findViewById(R.id.txt_limitDesc);
            playCountText = itemView.findViewById(R.id.txt_playCount);
            artistImagesList = itemView.findViewById(R.id.rec_artistImages);
            final LinearLayout trackData = itemView.findViewById(R.id.ll_trackData);
            followArtistImage = itemView.findViewById(R.id.img_followArtist);
            artistLayout = itemView.findViewById(R.id.frm_artist);
            addOnLayout = itemView.findViewById(R.id.frm_addOn);
            lyricBoxLayout = itemView.findViewById(R.id.frm_lyricBoxParent);
            final RecyclerView lyrics_recycler = itemView.findViewById(R.id.rec_lyric);
            ImageView reportLyricImage = itemView.findViewById(R.id.img_reportLyric);
            sendErrorLayout = itemView.findViewById(R.id.frm_sendError);
            shareLyricImage = itemView.findViewById(R.id.img_shareLyric);
            lyricTopText = itemView.findViewById(R.id.txt_lyricTopOverlay);
            TextView lyricCenterText = itemView.findViewById(R.id.txt_lyricCenterOverlay);
            lyricBottomText = itemView.findViewById(R.id.txt_lyricBottomOverlay);
            fullScreenLayout = itemView.findViewById(R.id.frm_fullScreen);
            final FrameLayout lyricParentLayout = itemView.findViewById(R.id.frm_lyricParent);
            getPremiumLyricCard = itemView.findViewById(R.id.crd_getPremiumSyncLyricInPlayer);
            getPremiumDescText = itemView.findViewById(R.id.txt_getPremiumDescriptionInPlayer);
            final LinearLayout lyricParent = itemView.findViewById(R.id.ll_lyricParent);
            addOnImage = itemView.findViewById(R.id.img_addOnWithoutPlaceHolder);
            addOnPlaceholderImage = itemView.findViewById(R.id.img_addOnByPlaceHolder);
            addOnPlaceholderCard = itemView.findViewById(R.id.crd_addOnByPlaceHolder);
        }
    }

    /**
     * Row actions reported to the screen that owns the list; implementers must supply the abstract
     * methods, while the defaults below may be left as they are.
     */
    public interface TrackActionListener {
        void onTracksChanged(ArrayList<Track> tracks);

        void onTrackAdded(Track track);

        void onArtistsChanged(ArrayList<Artist> artists);

        void onRefresh();

        void onLoadMore();

        void onTrackPlayRequested(Track track);

        void onTrackMoved(int toPosition, ArrayList<Track> tracks);

        void onTrackLiked(Track track);

        void onTrackLongPressed(Track track);

        void onTrackRemoved(Track track);

        void onListEmpty();

        void onLyricSelected(AppAction action);

        /** The row's send-error button (SectionClickListener) under the name the interface holds. */
        default void onTrackClick(Track track) {
            onTrackRemoved(track);
        }

        /** The row's share-lyric image (SliderClickListener) under the name the interface holds. */
        default void onSliderClick() {
            onLoadMore();
        }

        // The handler names of CollectionTracksListener's version; the adapter calls the methods
        // above, which that listener routes to these.

        default void onTrackClicked(int position, ArrayList items) {
        }

        default void onTrackLongClicked(Track track) {
        }

        default void onRemoveTrack(Track track) {
        }

        default void onAddTrack(Track track) {
        }

        default void onLikeClick(Track track) {
        }

        default void onDislikeClick(Track track) {
        }

        default void onArtistClick(ArrayList artistIds) {
        }

        default void onPlaylistItemClick() {
        }

        default void addPlaceholder() {
        }

        default void removePlaceholder() {
        }

        default void onOpenPlan(AppAction action) {
        }
    }

    /** The player bar's call after the playing track changes: the rows are drawn again. */
    public final void dismissDialog() {
        notifyDataSetChanged();
    }

    /** The artist page's name for the full redraw that follows a selection change. */
    public final void refreshSelection() {
        notifyDataSetChanged();
    }

    /**
     * Puts a just played track at the top of the list (newest first); an earlier row of the same
     * track is dropped.
     */
    public final void addTrack(Track track) {
        // Walks backward so removing an element doesn't skip the one after it, and null entries
        // are skipped by the id check. E.g. ids [7, 3, 7] with track 7 become [3], then [7, 3]
        // once the track is inserted at the front.
        for (int i = tracks.size() - 1; i >= 0; i--) {
            if (tracks.get(i) != null && tracks.get(i).getId() == track.getId()) {
                tracks.remove(i);
            }
        }
        tracks.add(0, track);
        // A full redraw is needed because every position after the insert has shifted.
        notifyDataSetChanged();
    }

    /** Shows the new like state on the rows of track (matched by id). */
    public final void updateTrackLike(Track track, boolean liked) {
        // Every row with a matching id is updated, not only the first, and only those rows are
        // rebound.
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId() == track.getId()) {
                tracks.get(i).setVisuallyLiked(liked);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Shows and hides the fading texts above and below the lyrics in the lyrics box of the player
     * list, as the lyrics scroll and play.
     */
    public static final class LyricOverlayCallback implements LyricsController.LyricsOverlayCallback {
        /**
         * The holder of the lyrics row this callback was created for in bind.
         */
        public final TrackViewHolder holder;

        public LyricOverlayCallback(TrackViewHolder holder) {
            this.holder = holder;
        }

        // INVISIBLE rather than GONE keeps each overlay's space, so the lyrics don't shift.
        @Override
        public void setBottomOverlayVisible(Boolean show) {
            holder.lyricBottomText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void setTopOverlayVisible(Boolean show) {
            holder.lyricTopText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

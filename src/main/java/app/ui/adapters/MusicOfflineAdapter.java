/*
 * Shows locally stored tracks as CollectionItem rows with a title, artist, cover art and a
 * now-playing marker. Binding fills in whatever the item already holds. When the cover is missing,
 * it schedules a MetadataLoaderTask on a Handler, with a delay that grows with position, so lower
 * rows are scheduled later. The now-playing marker compares each item's path with getPlayingPath,
 * which reads the shared PlaybackManager instance. dismissDialog redraws every row when playback
 * changes. The tap, long-press and more-icon listeners are each built with the row's bind-time
 * position, this adapter and the item.
 */
package app.ui.adapters;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.fragments.TrackListListener;
import app.model.CollectionItem;
import net.welretro.android.R;
import net.welretro.android.struct.Track;
import app.player2.PlaybackManager;
import app.dialogs.ScreenSizer;
import utils.AppUtils;

public final class MusicOfflineAdapter extends RecyclerView.Adapter {
    public final ArrayList<CollectionItem> tracks;
    public final FragmentActivity activity;
    public final MusicListener listener;
    public final PlaybackManager playerHelper;
    /**
     * A single retriever is created with the adapter, rather than one per row; binding itself
     * never calls it.
     */
    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public MusicOfflineAdapter(ArrayList<CollectionItem> tracks, FragmentActivity activity, MusicListener listener) {
        this.tracks = tracks;
        this.activity = activity;
        this.listener = listener;
        // The playback singleton is captured once here, while getPlayingPath reads its playlist
        // and state again on every bind.
        this.playerHelper = PlaybackManager.getInstance();
    }

    /***
     * Returns the size of your dataset
     */
    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder item = (MusicViewHolder) holder;
        final CollectionItem musicItem = tracks.get(position);

        String title = musicItem.name;
        item.titleView.setText(title);
        AppUtils.applyTypeface(item.titleView, musicItem.name);
        try {

            // Retrieve the artist if exists
            final String artist = musicItem.artist;
            try {
                // A null artist gets placeholder text, and in that case the artist view is not
                // passed to applyTypeface.
                if (artist == null) item.artistView.setText("Loading...");
                else {
                    // Set the values in the UI
                    item.artistView.setText(artist);
                    AppUtils.applyTypeface(item.artistView, musicItem.artist);
                }

                // Retrieve the art if exists
                final byte[] art = musicItem.cover;
                try {
                    // Get the art (if exists)
                    if (art != null) {
                        // Set the art in the UI
                        final FragmentActivity currentActivity = activity;
                        // Glide is started only while the activity is alive, since Glide.with on a
                        // destroyed activity throws.
                        if (AppUtils.isActivityAlive(currentActivity))
                            com.bumptech.glide.Glide.with(currentActivity).load(art).into(item.fileIcon);
                    } else {
                        // Clearing the image first stops a recycled holder from showing the
                        // previous row's cover while the loader task is pending.
                        item.fileIcon.setImageDrawable(null);
                        // The delay is 30 ms per position, capped at 250 ms. Position 3 waits 90
                        // ms, position 8 waits 240 ms, and position 9 would be 270 ms, so it and
                        // every later row wait 250 ms.
                        int delay = position * 30;
                        if (delay > 250) {
                            delay = 250;
                        }
                        // new Handler() uses the looper of the thread it is created on, which is
                        // the main thread during binding, so the task runs on the UI thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new MetadataLoaderTask(this,
                                position, musicItem, item), delay);
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }
        // The marker visibility is set in every branch, so a recycled holder does not keep the
        // icon from another row; getPlayingPath is evaluated twice when it returns a path.
        if (getPlayingPath()!=null){
            if (musicItem.path.equals(getPlayingPath())) item.playingIcon.setVisibility(View.VISIBLE);
            else item.playingIcon.setVisibility(View.GONE);
        } else item.playingIcon.setVisibility(View.GONE);
        // The more icon gets a PlayAllClickListener, while the row body gets separate tap and
        // long-press listeners; all three keep the position from this bind.
        PlayAllClickListener playListener = new PlayAllClickListener(position, this, musicItem);
        item.moreIcon.setOnClickListener(playListener);

        TrackPlayClickListener playListener1 = new TrackPlayClickListener(position, this, musicItem);
        item.rootLayout.setOnClickListener(playListener1);

        TrackLongClickListener2 playListener2 = new TrackLongClickListener2(position, this, musicItem);
        item.rootLayout.setOnLongClickListener(playListener2);
        AppUtils.setAlternatingBackground(item.rootLayout, position,
                R.drawable.ic_search_track_back_right, R.drawable.ic_search_track_back_left);
        ScreenSizer.sizeViewSquare(item.trackCard, 7.2f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View itemView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.music_offline, parent, false);
        return new MusicViewHolder(itemView);
    }



    /**
     * Uses getPlaybackState as an index into the shared playlist's tracks and returns that track's
     * sourceUrl only when its id is 0. Every other case returns null, including state -1 and an
     * index past the end. For example, with three tracks, state 2 checks the third track, and
     * state 3 returns null.
     */
    public String getPlayingPath() {
        PlaybackManager playlistManager = playerHelper;
        boolean items = playlistManager.playlist.getTracks() != null &&
                playlistManager.getPlaybackState() != -1;
        if (items) {
            int index = playlistManager.getPlaybackState();
            if (index!=-1) {
                // The cast expects getTracks to return an ArrayList; any other List type would
                // throw ClassCastException here.
                ArrayList<Track> items1 = (ArrayList<Track>) playlistManager.playlist.getTracks();
                // check if the selected item exists
                if (index < items1.size()) {
                    // item exists
                    Track item = items1.get(index);

                    if (item.getId() == 0) {
                        return item.sourceUrl;
                    }
                }
            } else return null;
        }
        return null;
    }

    //----------------------------------------------------------------------------------
    public interface MusicListener {

    }

    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootLayout;
        public final TextView titleView;
        public final ImageView fileIcon;
        public final TextView artistView;
        public final ImageView moreIcon;
        public final ImageView playingIcon;
        public final CardView trackCard;

        public MusicViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.frm_rootBackground);
            titleView = itemView.findViewById(R.id.txt_musicFileTitle);
            fileIcon = itemView.findViewById(R.id.img_musicFileManager);
            artistView = itemView.findViewById(R.id.txt_fileArtist);
            moreIcon = itemView.findViewById(R.id.img_more);
            rootLayout = itemView.findViewById(R.id.frm_parent);
            playingIcon = itemView.findViewById(R.id.img_onPlayRectangle);
            trackCard = itemView.findViewById(R.id.crd_track);
        }
    }

    /** The player bar's call after the playing track changes: the rows are drawn again. */
    public final void dismissDialog() {
        // notifyDataSetChanged rebinds every visible row, which runs getPlayingPath again for each
        // row and can schedule new loader tasks for rows still without a cover.
        notifyDataSetChanged();
    }
}

/*
 * Fills in the artist and cover art of one offline track row by reading the file's tags with the
 * adapter's shared MediaMetadataRetriever. It does the work only when the row is near the visible
 * range and the list is not smooth scrolling; otherwise it returns and the row keeps what it had.
 * Results are written both to the CollectionItem and to the captured holder.
 */
package app.ui.adapters;

import android.media.MediaMetadataRetriever;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragments.TrackListListener;
import utils.AppUtils;
import app.model.CollectionItem;

public final class MetadataLoaderTask implements Runnable {
    public final MusicOfflineAdapter.MusicViewHolder holder;
    public final MusicOfflineAdapter adapter;
    public final CollectionItem track;
    public final int position;

    public MetadataLoaderTask(MusicOfflineAdapter adapter, int position, CollectionItem item, MusicOfflineAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.track = item;
        this.holder = holder;
    }

    @Override
    public void run() {
        final CollectionItem item = this.track;
        final int i = this.position;
        final MusicOfflineAdapter.MusicViewHolder musicViewHolder = this.holder;
        final MusicOfflineAdapter adapter = this.adapter;

        // Read tags only for rows close to the visible range and while no smooth scroll is running.
        if (i + 3 >= ((TrackListListener) adapter.listener).layoutManager.findFirstVisibleItemPosition()) {
            MusicOfflineAdapter.MusicListener listener = adapter.listener;

            // Together with the check above, this keeps rows within 3 of the visible range: with
            // first visible 10 and last visible 20, positions 7 to 23 pass, while 6 and 24 do not.
            if (i - 3 <= ((TrackListListener) listener).layoutManager.findLastVisibleItemPosition()) {
                LinearLayoutManager scroller = ((TrackListListener) listener).layoutManager;
                boolean isFling = scroller != null && scroller.isSmoothScrolling();

                if (!isFling) {
                    String artist = null;
                    byte[] image = null;

                    MediaMetadataRetriever mediaMetadataRetriever = adapter.retriever;

                    String path = item.path;
                    try {
                        mediaMetadataRetriever.setDataSource(path);
                        // Key 2 is MediaMetadataRetriever.METADATA_KEY_ARTIST; the nested try lets
                        // a failed picture read keep the artist already read, while a failed
                        // setDataSource leaves both values null.
                        artist = mediaMetadataRetriever.extractMetadata(2);

                        try {
                            image = mediaMetadataRetriever.getEmbeddedPicture();
                        } catch (Exception ignored) {
                        }
                    } catch (Exception ignored) {
                    }

                    // A failed read or a missing tag falls back to "Unknown Artist", so once this
                    // point is reached the row always gets artist text.
                    if (artist != null) {
                        item.artist = artist;
                    } else {
                        item.artist = "Unknown Artist";
                    }

                    musicViewHolder.artistView.setText(item.artist);
                    AppUtils.applyTypeface(musicViewHolder.artistView, item.artist);
                    if (image != null) {
                        item.cover = image;
                        FragmentActivity activity = adapter.activity;
                        // Glide.with rejects a destroyed activity, so the cover is loaded only
                        // when AppUtils.isActivityAlive passes; the bytes are kept on the item
                        // either way.
                        if (AppUtils.isActivityAlive(activity)) {
                            com.bumptech.glide.Glide.with(activity).load(image).into(musicViewHolder.fileIcon);
                        }
                    }
                }
            }
        }
    }
}

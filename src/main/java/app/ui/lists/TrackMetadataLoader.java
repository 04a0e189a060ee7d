/*
 * Reads the artist and the embedded picture of one track file and writes them into the
 * CollectionItem and its row; it is meant to run as a Runnable for each bound row. It uses the
 * MediaMetadataRetriever held in the adapter's kind field and the layout manager held in the
 * adapter's ActionCommand data. A row far from the visible range, or one bound during a smooth
 * scroll, returns before any file access and leaves the track untouched.
 */
package app.ui.lists;

import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.AppUtils;
import app.ui.SvgLoadListener;
import app.model.CollectionItem;
import app.commands.ActionCommand;

public final class TrackMetadataLoader implements Runnable {
    public final ElementAdapter retriever;
    public final int position;
    public final CollectionItem track;
    public final AnimatedCardViewHolder holder;

    public TrackMetadataLoader(ElementAdapter retriever, int position, CollectionItem track, AnimatedCardViewHolder holder) {
        this.retriever = retriever;
        this.position = position;
        this.track = track;
        this.holder = holder;
    }

    @Override
    public final void run() {
        CollectionItem track = this.track;

        int position = this.position;
        ElementAdapter adapter = this.retriever;

        // kind must be a MediaMetadataRetriever; every loader of this adapter reuses the same
        // instance, and each run points it at a new file with setDataSource.
        Object retriever = adapter.kind;
        // Only read metadata for rows close to the visible range
        if (position + 3 < ((LinearLayoutManager) ((ActionCommand) adapter.data).layoutManager).findFirstVisibleItemPosition() || (position - 3) > ((LinearLayoutManager) ((ActionCommand) adapter.data).layoutManager).findLastVisibleItemPosition()) {
            // Example: if the first visible is 10 and the last 20, positions 7 through 23 continue, and 6 or
            // 24 return here.
            return;
        }

        LinearLayoutManager scroller = (LinearLayoutManager) ((ActionCommand) adapter.data).layoutManager;
        // Also returns while the layout manager is smooth scrolling.
        if (scroller != null && scroller.isSmoothScrolling()) {
            return;
        }

        String artist = null;
        byte[] art = null;
        // Any exception, such as one from an unreadable path, drops the picture; artist keeps
        // whatever was read before the throw, which is null if setDataSource failed.
        try {
            ((MediaMetadataRetriever) retriever).setDataSource(track.path);
            artist = ((MediaMetadataRetriever) retriever).extractMetadata(2);
            art = ((MediaMetadataRetriever) retriever).getEmbeddedPicture();
        } catch (Exception ignored) {
            art = null;
        }

        // A missing artist is stored as the fallback text, so a failed read still shows a
        // subtitle.
        if (artist == null) {
            track.artist = "Unknown Artist";
        } else {
            track.artist = artist;
        }

        TextView subtitle = holder.subtitleText;
        subtitle.setText(track.artist);
        AppUtils.setDanaTypeface(holder.subtitleText, track.artist);

        // A null picture leaves any earlier track.cover in place; only a found picture replaces
        // it.
        if (art != null) {
            track.cover = art;

            ImageView icon = holder.leftIcon;
            FragmentActivity activity = adapter.fragment;
            // Glide starts only for a non-null activity that is still alive and an existing icon
            // view, so a row finishing after its screen has closed skips the image.
            boolean isAlive = activity == null ? false : AppUtils.isActivityAlive(activity);

            if ((isAlive && icon != null ? 1 : 0) != 0) {
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity).load(art);
                request.listener(new SvgLoadListener(null)).into(icon);
            }
        }

    }
}

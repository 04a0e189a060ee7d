/*
 * Handles a tap on an attachment row by sending the media's address to whichever app views it,
 * using the owning adapter's context to start that app.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.lists.MultiTypeAdapter;
import net.welretro.android.struct.Media;

/**
 * Opens a tapped attachment's address in the app that views it.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    public final Media media;
    public final MediaViewHolder holder;

    public MediaClickListener(MultiTypeAdapter owner, Media media, MediaViewHolder holder) {
        this.owner = owner;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An attachment with no address does nothing on tap, so Uri.parse only ever gets a
        // non-null string.
        if (media.getUrl() != null) {
            owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(media.getUrl())));
        }
    }
}

package common;

import android.content.DialogInterface;

import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;

/**
 * The share screen's progress dialog was closed: while the video is still being generated there
 * is nothing to share, so the screen closes with it.
 */
public final class MediaViewHolder implements DialogInterface.OnDismissListener {
    public final ShareBrilavioActivity activity;

    public MediaViewHolder(ShareBrilavioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.loading) activity.finish();
    }
}

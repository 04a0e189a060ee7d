/*
 * Holds a profile row's name and caption TextViews and an avatar loader; the constructor sets none
 * of them, so they stay null until assigned.
 */
package app.social.ui;

import android.view.View;
import android.widget.TextView;

import app.ui3.PlayerViewHolder;
import recycler.ItemViewHolder;

public final class ProfileViewHolder extends ItemViewHolder {
    public TextView nameView;
    public TextView captionView;
    public PlayerViewHolder avatarLoader;

    public ProfileViewHolder(View itemView) {
        super(itemView);
    }
}

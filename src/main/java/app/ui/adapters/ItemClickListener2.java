/*
 * On click, passes the banner's action from getAction() to the owning TrackListAdapter2 listener's
 * onLyricSelected; the banner is the one given when this listener was built.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.ImageBanner;

public final class ItemClickListener2 implements View.OnClickListener {

    public final TrackListAdapter2 owner;    public final ImageBanner item;

    public ItemClickListener2(TrackListAdapter2 owner, ImageBanner item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onLyricSelected(item.getAction());
    }

}

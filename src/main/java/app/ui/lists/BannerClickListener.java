/*
 * Forwards a tap on a banner to the listener held by the owning BannerAdapter, passing the banner
 * bound to this row.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.entities.Banner;

public final class BannerClickListener implements View.OnClickListener{
    public final BannerAdapter owner;
    public final Banner banner;

    /**
     * The first parameter, named banner, is the owning adapter. The second is the banner item.
     */
    public BannerClickListener(BannerAdapter banner, Banner banner1) {
        this.owner = banner;
        this.banner = banner1;
    }

    @Override
    public void onClick(View v) {
                owner.listener.onBannerClick(banner);
    }
}

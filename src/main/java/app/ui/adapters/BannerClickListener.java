/*
 * Sends the banner captured at bind time to the owning BannerAdapter's listener as onBannerClick.
 * BannerAdapter attaches it to the bare image when placeholder mode is off.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.PromoBanner;

// ===== BannerAdapter =====
public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter owner;
    public final PromoBanner banner;
    public BannerClickListener(BannerAdapter owner, PromoBanner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onBannerClick(banner);
    }
}

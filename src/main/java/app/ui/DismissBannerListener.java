/*
 * On click, turns off MyApplication's debugEnabled through the owner's application and hides the
 * owner's banner view with GONE, so it takes no layout space; the clicked view is ignored.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import net.welretro.android.main.MyApplication;

public final class DismissBannerListener implements View.OnClickListener
{
    public final BannerHolder owner;

    public DismissBannerListener(final BannerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        final BannerHolder owner = this.owner;
        ((MyApplication)owner.application).debugEnabled = false;
        ((LinearLayout)owner.bannerView).setVisibility(8);
    }
}

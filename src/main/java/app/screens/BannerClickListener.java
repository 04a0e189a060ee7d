/*
 * Routes two callbacks to an ExclusiveTracksFragment2. A banner tap reports the banner, then opens
 * its action tagged "ALL_EXCLUSIVE_TRACKS_BANNER". A deletion refreshes the fragment's adapter.
 */
package app.screens;

import app.callbacks.AppUtils;
import app.ui.DeleteListener;
import app.ui.lists.BannerListener;

import net.welretro.android.struct.entities.Banner;

public final class BannerClickListener implements
		BannerListener,
		DeleteListener {
	public final ExclusiveTracksFragment2 fragment;

	@Override
	public void onBannerClick(Banner banner) {
		// The banner request is sent before the action opens, and both use the fragment's activity
		// as context.
		AppUtils.sendBannerRequest(fragment.activity, banner);
		AppUtils.openAction(fragment.activity,
				banner.getAction(),
				"ALL_EXCLUSIVE_TRACKS_BANNER",
				null);
	}

	@Override
	public void onDeleted() {
		fragment.adapter.refresh();
	}

	public BannerClickListener(ExclusiveTracksFragment2 fragment) {
		this.fragment = fragment;
	}
}

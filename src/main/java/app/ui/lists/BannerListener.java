/*
 * Callback that receives the Banner whose row was tapped.
 */
package app.ui.lists;

import net.welretro.android.struct.entities.Banner;

public interface BannerListener {
    void onBannerClick(Banner banner);
}

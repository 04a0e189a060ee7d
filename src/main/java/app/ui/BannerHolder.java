package app.ui;

import android.app.Application;
import android.view.View;

/**
 * A dismissible banner and the application whose flag it stands for; DismissBannerListener clears
 * the flag and hides the banner.
 */
public final class BannerHolder {
    public final Application application;
    public final View bannerView;

    public BannerHolder(Application application, View bannerView) {
        this.application = application;
        this.bannerView = bannerView;
    }
}

/*
 * Fills the gift tutorial screen from the server reply. On success it sets the title and
 * description, then decides on the banner slider. The slider is hidden when there is no banner
 * setting, or when the banner list and ratio fail hasItemsAndAmount. Otherwise it is shown with an
 * adapter whose clicks go to ShareGiftTutorialItemListener, and it is sized from the setting's
 * ratio. Both success and error end by hiding the centered loading view.
 */
package app.callbacks;

import android.view.View;

import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;

import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.struct.BannerSetting;
import net.welretro.android.struct.BannerSection2;
import net.welretro.android.struct.GiftTutorialResponse;
import net.welretro.android.struct.PromoBanner;

import app.ui.adapters.BannerAdapter;
import app.dialogs.ScreenSizer;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

public final class ShareGiftTutorialCallback extends ApiCallback<ApiResponse<GiftTutorialResponse>> {
    public final ShareGiftTutorialActivity tutorialActivity;

    public ShareGiftTutorialCallback(ShareGiftTutorialActivity activity) {
        this.tutorialActivity = activity;
    }

    @Override
    public void handleSuccess(
            Call<ApiResponse<GiftTutorialResponse>> call,
            Response<ApiResponse<GiftTutorialResponse>> response) {

        setLoading(false);

        GiftTutorialResponse body = response.body().getResult();
        final ShareGiftTutorialActivity screen = tutorialActivity;
        BannerSection2 tutorial = body.getGiftTutorial();
        // A reply without a tutorial leaves the texts and the slider as they were, and only the
        // loading view is hidden.
        if (tutorial != null) {
            screen.titleText.setText(tutorial.getTitle());
            screen.descriptionText.setText(tutorial.getDescription());
            BannerSetting setting = tutorial.getBannerSetting();
            ArrayList<PromoBanner> banners = tutorial.getBanners();
            // show the banner slider only when it has valid content
            if (setting == null) {
                screen.bannerPager.setVisibility(View.GONE);
            } else if (AppUtils.hasItemsAndAmount(banners, setting.getRatio())) {
                screen.bannerPager.setVisibility(View.VISIBLE);
                BannerAdapter adapter = new BannerAdapter(
                        screen.context, setting.getViewType(), banners, new ShareGiftTutorialItemListener(screen)
                );
                screen.bannerPager.setAdapter(adapter);
                CardSliderViewPager pager = screen.bannerPager;
                pager.setAutoSlideTime(pager.getAutoSlideTime());
                // Sizing happens after the adapter is set and uses the same ratio that
                // hasItemsAndAmount checked.
                ScreenSizer.setViewSize(screen.bannerPager, 28, setting.getRatio());
            } else {
                screen.bannerPager.setVisibility(View.GONE);
            }
        }

        AppUtils.setCenterLoading(
                AppUtils.getRootView2(activity), false
        );
    }

    @Override
    public void showError(String message) {
        // The error path only hides the loading view and leaves the title, description and slider
        // untouched.
        AppUtils.setCenterLoading(
                AppUtils.getRootView2(
                        activity
                ), false);
    }
}

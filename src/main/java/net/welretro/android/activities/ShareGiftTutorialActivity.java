package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.ui.SplashDialogTask;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.islamkhsh.CardSliderViewPager;

import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetGiftTutorialResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * Shows the gift-sharing tutorial pages fetched from the server, with a single button to close the
 * screen.
 */
public class ShareGiftTutorialActivity extends BaseActivity implements View.OnClickListener {
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView tracker;

    public LinearLayout closeButton;
    public CardSliderViewPager tutorialPager;
    public TextView stepText, subtitleText, titleText;
    /** The description view and the banner pager under the names the older gift tutorial callback reads. */
    public TextView descriptionText;
    public CardSliderViewPager bannerPager;
    public final ShareGiftTutorialActivity context = this;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_gift_tutorial;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.doneButton) {
            activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Init Views
        closeButton = findViewById(R.id.doneButton);
        stepText = findViewById(R.id.descriptionText);
        subtitleText = findViewById(R.id.titleText);
        tutorialPager = findViewById(R.id.tutorialPager);
        titleText = findViewById(R.id.titleView);
        descriptionText = stepText;
        bannerPager = tutorialPager;
        //Bind Actions
        closeButton.setOnClickListener(this);
        //Init toolbar
        AppUtils.bindRecordHeader(activity, null, "");
        // The close button's label is the localized "ok" text.
        titleText.setText(AppUtils.getLocalizedString(R.string.ok));
        //Get tutorial data
        Call<ApiResponse<GetGiftTutorialResponse>> call = ApiClient.getApiService().getGiftTutorial();
        // The loader is switched on before the request is enqueued, so it covers the whole fetch.
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(activity), true);
        AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 15), activity);
    }

    /** The screen's default mode value, read by its callbacks (0). */
    public static int defaultValue;
}

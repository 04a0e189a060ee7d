/*
 * Fills the referral screen from the introduction status reply. On success it writes the remaining
 * balance, the introduction count and the rewards as text, shows the referral layout and hides the
 * loading indicator. On error both are hidden, so neither the layout nor the indicator stays
 * visible.
 */
package app.callbacks;

import android.view.View;

import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.struct.IntroductionStatus;

import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class ShareAppRequestCallback extends ApiCallback<ApiResponse<IntroductionStatus>> {
    public final ShareAppActivity shareAppActivity;

    public ShareAppRequestCallback(ShareAppActivity shareAppActivity) {
        this.shareAppActivity = shareAppActivity;
    }

    @Override
    public void handleSuccess(
            Call<ApiResponse<IntroductionStatus>> call,
            Response<ApiResponse<IntroductionStatus>> response) {

        setLoading(false);
        IntroductionStatus data = response.body().getResult();
        final ShareAppActivity screen = shareAppActivity;

        // Concatenating with an empty string converts each value to a String for display.
        screen.balanceText.setText("" + data.getRemaining());
        screen.noteText.setText("" + data.getIntroductions());
        screen.infoText.setText("" + data.getRewards());

        screen.referralLayout.setVisibility(View.VISIBLE);
        screen.loadingIndicator.setVisibility(View.GONE);
    }


    @Override
    public void showError(String message) {
        final ShareAppActivity screen = shareAppActivity;
        // The layout is hidden as well, so no referral figures are shown after a failure.
        screen.referralLayout.setVisibility(View.GONE);
        screen.loadingIndicator.setVisibility(View.GONE);
    }
}

/*
 * Shows a no-connection dialog with a Lottie loading animation and two actions. Contact-us opens
 * the share-apps dialog through an ActionDialogAdapter bound to this fragment. Retry turns the
 * loader on and hands a ping request to AppUtils.enqueueIfOnline. The response goes through a
 * ResponseCallback (code 27) that wraps a ForwardingCallback (code 5) on this dialog. The activity
 * field is captured in onViewCreated and used by both actions, so clicks rely on the view having
 * been created.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialog.ActionDialogAdapter;
import app.screens.ResponseCallback;
import com.airbnb.lottie.LottieAnimationView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class LoadingRetryDialog extends BaseDialogFragment implements View.OnClickListener {
    public View dialogView;
    public FragmentActivity activity;
    public TextView retryText;
    public LottieAnimationView loadingAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in dialogView for the lookups in
        // onViewCreated.
        dialogView = View.inflate(this.getActivity(), R.layout.dialog_no_connection, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = this.getActivity();
        loadingAnimation = dialogView.findViewById(R.id.loading_animation);
        retryText = dialogView.findViewById(R.id.retry_button);
        TextView supportText = dialogView.findViewById(R.id.contact_us_button);
        supportText.setOnClickListener(this);
        retryText.setOnClickListener(this);
        // 15 dp is converted to pixels for the current screen density, then used as equal padding
        // on all four sides of the animation.
        int padding = AppUtils.dpToPx(15.0f);
        loadingAnimation.setPadding(padding, padding, padding, padding);
        SharedPreferences settings = MyApplication.appContext.getSharedPreferences("USER", 0);
        SharedPreferences settingsDialogDate = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        SharedPreferences qualitySettings = MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        SharedPreferences initialtoken = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        Dialog dialog = this.getDialog();
        String title = AppUtils.getLocalizedString(R.string.no_connection);
        int iconResId = R.drawable.ic_eco_information;

        // The header gets the localized no-connection title and the information icon, attached to
        // this fragment's dialog.
        AppUtils.setupDialogHeader(dialog, view, title, iconResId);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and do nothing.
        int id = v.getId();

        switch (id) {
            case R.id.contact_us_button:
                io.sentry.config.UiHelpers.showShareAppsDialog(
                    this.activity,
                    new ActionDialogAdapter(this)
                );
                break;
            case R.id.retry_button:
                // Passes true to switch the loader on over this fragment's view before the request
                // is sent.
                AppUtils.toggleLottieLoader(this.getView(), true);
                ForwardingCallback callback = new ForwardingCallback(
                    this,
                    5
                );

                // The activity captured in onViewCreated is passed along with the ping call and
                // the callback chain.
                FragmentActivity activity_1 = this.activity;
                ResponseCallback responseCallback = new ResponseCallback(callback, 27);
                AppUtils.enqueueIfOnline(ApiClient.getApiService().ping(), responseCallback, activity_1);
                break;
        }
    }
}

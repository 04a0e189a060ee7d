/*
 * Screen where the user types the SMS code sent to a phone number and submits it. onViewCreated
 * binds the views, reads the number and a type from the arguments and starts a ResendTimer. Submit
 * validates the code, and sendCode sends it either as a login check or as a phone update, each
 * reported through a VerifyCallback that calls back into setLoading, setResendLoading and
 * showError. ResendTimer, ResendClickListener and VerifyCallback read and change the public view
 * and session fields directly, so those fields are only usable after onViewCreated has run.
 */
package app.callback;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chaos.view.PinView;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class VerificationFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public BaseActivity activity;
    public TextView buttonLabel;
    public FragmentManager fragmentManager;
    public AVLoadingIndicatorView loadingIndicator;
    public FrameLayout submitButton;
    public PinView codeInput;
    public ImageView backButton;
    public LinearLayout changeNumberButton;
    public LinearLayout resendLayout;
    public AVLoadingIndicatorView resendLoadingIndicator;
    public TextView phoneText;
    public TextView errorText;
    public TextView timerText;
    public UserPreferences session;
    public String phoneNumber;
    public int type;

    /**
     * Swaps the submit label for the loading indicator and disables the submit button when enabled
     * is true, and reverses all three otherwise.
     */
    public final void setLoading(boolean enabled) {
        if (enabled) {
            buttonLabel.setVisibility(8);
            loadingIndicator.setVisibility(0);
            submitButton.setEnabled(false);
        } else {
            buttonLabel.setVisibility(0);
            loadingIndicator.setVisibility(8);
            submitButton.setEnabled(true);
        }
    }

    /**
     * Shows the resend spinner in place of the resend control, or the reverse; ResendClickListener
     * and VerifyCallback mode 1 pair these calls.
     */
    public final void setResendLoading(boolean enabled) {
        if (enabled) {
            resendLoadingIndicator.setVisibility(0);
            resendLayout.setVisibility(8);
        } else {
            resendLoadingIndicator.setVisibility(8);
            resendLayout.setVisibility(0);
        }
    }

    /**
     * Shows the message under the code input and gives the PIN cells the error background;
     * sendCode clears both before each new request.
     */
    public final void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        codeInput.setItemBackground(MyApplication.appContext.getDrawable(R.drawable.layout_bg_form_error));
    }

    /**
     * Handles back, change-number and submit taps; any other id, including the resend control
     * while the fragment is still its listener, is ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_back_button || id == R.id.change_phone_number) {
            activity.goBack();
            return;
        }
        if (id != R.id.submit_btn) {
            return;
        }
        // Trimmed before checking, so "  12 " counts as two digits and fails the length rule
        // below, while "1234" passes.
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            showError(AppUtils.getLocalizedString(R.string.code_required));
            return;
        }
        if (code.length() < 4) {
            showError(AppUtils.getLocalizedString(R.string.code_validation));
            return;
        }
        String phone = phoneNumber;
        int verifyType = this.type;
        // Only type 52 or 58 makes this true and sends a phone update; 54, 0 or any other value
        // sends a login check.
        sendCode(phone, code, verifyType == 52 || (verifyType != 54 && verifyType == 58));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated root is kept because onViewCreated looks every view up through rootView.
        View viewInflate = layoutInflater.inflate(R.layout.activity_verification, viewGroup, false);
        this.rootView = viewInflate;
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = (BaseActivity) getActivity();
        this.buttonLabel = (TextView) this.rootView.findViewById(R.id.button_label);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.login_back_button);
        this.changeNumberButton = (LinearLayout) this.rootView.findViewById(R.id.change_phone_number);
        this.phoneText = (TextView) this.rootView.findViewById(R.id.phone_textView);
        this.loadingIndicator = (AVLoadingIndicatorView) this.rootView.findViewById(R.id.progress_animation);
        this.submitButton = (FrameLayout) this.rootView.findViewById(R.id.submit_btn);
        this.codeInput = (PinView) this.rootView.findViewById(R.id.code);
        this.resendLayout = (LinearLayout) this.rootView.findViewById(R.id.resend_code_layout);
        this.resendLoadingIndicator = (AVLoadingIndicatorView) this.rootView.findViewById(R.id.resend_progress_animation);
        this.errorText = (TextView) this.rootView.findViewById(R.id.error);
        this.timerText = (TextView) this.rootView.findViewById(R.id.time_tv);
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.blur_layout);
        this.backButton.setOnClickListener(this);
        this.changeNumberButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        // The fragment stays the resend control's listener until the timer ends, and onClick
        // ignores that id, so early taps do nothing; ResendTimer.onFinish replaces it with
        // ResendClickListener.
        this.resendLayout.setOnClickListener(this);
        AppUtils.focusAndShowKeyboard(this.codeInput, this.activity);
        this.fragmentManager = this.activity.getSupportFragmentManager();
        this.session = new UserPreferences();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.phoneNumber = arguments.getString("phoneNumber", null);
            this.type = arguments.getInt("type", 0);
            arguments.getString("fullName", null);
        }
        this.phoneText.setText(this.phoneNumber);
        // Starts the 121-second countdown that keeps the resend control hidden until it finishes.
        new ResendTimer(this, this.timerText, this.resendLayout).start();
        this.codeInput.addTextChangedListener(new SwitchingTextWatcher(this, 0));
        // The keyboard action runs the same validation and send path as tapping submit.
        AppUtils.addSearchWatcher(this.codeInput, () -> onClick(this.submitButton));
        AppUtils.setBlurredImage(this.activity, view, R.drawable.blured_background_2);
    }

    /**
     * Clears any earlier error and the PIN error background, shows the submit spinner, then
     * enqueues either updatePhone or verifyCode; the VerifyCallback mode, 2 or 0, decides how the
     * reply is handled.
     */
    public final void sendCode(String phoneNumber, String code, boolean isUpdatePhone) {
        errorText.setVisibility(View.GONE);
        errorText.setText("");
        codeInput.setItemBackground(MyApplication.appContext.getDrawable(R.drawable.item_pin_bg));
        if (isUpdatePhone) {
            setLoading(true);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().updatePhone(phoneNumber, code), new VerifyCallback(this, 2), this.activity);
        } else {
            setLoading(true);
            // Token saved earlier under "InitialToken", or null when none is stored; it is sent
            // with the number and code.
            String initialToken = this.session.initialTokenPrefs.getString("InitialToken", null);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().verifyCode(phoneNumber, code, initialToken), new VerifyCallback(this, 0), this.activity);
        }
    }
}

/*
 * Phone-number entry screen shared by the login, add-phone and edit-phone flows, with the flow
 * picked by the "type" argument. onCreateView inflates and stores the root view, and onViewCreated
 * then uses it to bind the widgets, read the arguments, wire the buttons and set which sections
 * are visible. Pressing Next validates the number and sends an SMS request. Its SendCodeCallback
 * later reads loginType, activity and fragmentManager from this fragment to open
 * VerificationFragment. The error text is shared: showError sets it, Next clears it, and an
 * ErrorClearListener hides it through a text watcher.
 */
package login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.datastore.preferences.protobuf.J_2;

import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.follow.callback.SearchTextWatcher;
import app.ui.GlideImageLoader;
import app.ui.StateListener;

import com.wang.avi.AVLoadingIndicatorView;


import net.welretro.android.R;
import net.welretro.android.activities.LoginActivity;

import network.ApiClient;

public class PhoneInputFragment
        extends Fragment {

    /**
     * Read from the "type" argument: 52 and 58 give the phone-only layout, 54 the login layout,
     * and 56 the login or logout-reason layout. With no arguments it stays 0, no branch matches,
     * and the views keep their layout defaults. SendCodeCallback forwards it to
     * VerificationFragment.
     */
    public int loginType;
    /**
     * Only type 56 reads it, and a non-null value replaces the register description with the
     * logout reason.
     */
    public String logoutReason = null;
    public ImageView backgroundImage;
    public UserPreferences sessionManager;
    public TextView nextText;
    public EditText phoneEditText;
    public FrameLayout nextFrame;
    /**
     * The Google button passes its label and spinner to this host's loginWithGoogle.
     */
    public LoginActivity.LoginCallback loginHost;
    public LinearLayout vsLayout;
    public FrameLayout googleLoginFrame;
    public LinearLayout registerDescriptionLayout;
    public LinearLayout addPhoneDescriptionLayout;
    public AVLoadingIndicatorView progressBar;
    public AVLoadingIndicatorView googleProgressBar;
    public TextView googleText;
    public TextView submitPhoneText;
    public ImageView backImage;
    public ImageView exitImage;
    /**
     * Taken from the activity in onViewCreated, and used by SendCodeCallback to add
     * VerificationFragment.
     */
    public FragmentManager fragmentManager;
    public TextView phoneDescriptionText;
    public TextView errorText;
    public TextView logoutReasonText;
    public FrameLayout logoutReasonFrame;
    public TextView termsText;
    public View rootView;
    public FragmentActivity activity;
    /**
     * The watcher attached by the latest Next press. It is kept so the following press can detach
     * it before attaching a new one, which leaves at most one of these on the phone field.
     */
    private SearchTextWatcher errorClearWatcher;

    /**
     * Swaps the Next label for the spinner and disables the button while a request is pending, so
     * the request can't be sent twice. SendCodeCallback calls it with false on success and on both
     * failure paths.
     */
    public final void showLoading(boolean loading) {
        if (loading) {
            nextText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            nextFrame.setEnabled(false);
        } else {
            nextText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            nextFrame.setEnabled(true);

        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept in a field because onViewCreated looks up views through rootView rather than its
        // view parameter, so this must run first.
        rootView = inflater.inflate(
                R.layout.fragment_login, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for the click handlers and for the callbacks that read fragment.activity.
        activity = getActivity();
        // Read on each Next press for the stored phone number that the input is compared against.
        sessionManager = new UserPreferences();
        nextText = rootView.findViewById(R.id.txt_next);
        backgroundImage = rootView.findViewById(R.id.img_background);
        backImage = rootView.findViewById(R.id.img_back);
        phoneEditText = rootView.findViewById(R.id.edt_inputPhone);
        nextFrame = rootView.findViewById(R.id.frm_next);
        googleLoginFrame = rootView.findViewById(R.id.frm_loginWithGoogle);
        progressBar = rootView.findViewById(R.id.prg_buttons);
        googleProgressBar =
                rootView.findViewById(R.id.prg_buttons_google);

        googleText = rootView.findViewById(R.id.txt_google);

        exitImage = rootView.findViewById(R.id.img_exit);
        TextView txt98 = rootView.findViewById(R.id.txt_98);

        vsLayout = rootView.findViewById(R.id.ll_vs);
        registerDescriptionLayout =
                rootView.findViewById(R.id.ll_registerDescription);
        addPhoneDescriptionLayout =
                rootView.findViewById(R.id.ll_addPhoneDescription);

        submitPhoneText =
                rootView.findViewById(R.id.txt_submitPhone);

        phoneDescriptionText =
                rootView.findViewById(R.id.txt_phonDescription);

        errorText =
                rootView.findViewById(R.id.txt_error);

        logoutReasonFrame =
                rootView.findViewById(R.id.frm_logoutReason);
        logoutReasonText =
                rootView.findViewById(R.id.txt_logoutReasonDescription);

        termsText =
                rootView.findViewById(R.id.txt_termsAndUse);

        // Without arguments, loginType stays 0 and logoutReason stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loginType = bundle.getInt("type");
            logoutReason = bundle.getString("logoutReason");
        }

        fragmentManager = activity.getSupportFragmentManager();

        // Google login is left to the host, and this fragment only supplies the views it should
        // update.
        googleLoginFrame.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivity.LoginCallback loginCallback =
                                loginHost;
                        TextView tvStatusText = googleText;
                        AVLoadingIndicatorView avi = googleProgressBar;
                        loginCallback.loginWithGoogle(tvStatusText, avi);
                    }
                });

        nextFrame.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared first so that a message from an earlier press doesn't stay on
                        // screen over a new result.
                        errorText.setVisibility(View.GONE);
                        String phoneNumber =
                                J_2.n(phoneEditText);
                        String verifiedPhoneNumber =
                                com.bumptech.glide.AppHelpers.toLocalMobileNumber(phoneNumber);

                        // Each press builds a fresh ErrorClearListener inside a SearchTextWatcher
                        // and swaps it in for the previous one, so repeated presses don't stack
                        // watchers on the field.
                        StateListener actionInterface =
                                new ErrorClearListener(PhoneInputFragment.this);
                        SearchTextWatcher arShowResultAction =
                                new SearchTextWatcher(actionInterface);
                        (phoneEditText).removeTextChangedListener(errorClearWatcher);
                        errorClearWatcher = arShowResultAction;
                        (phoneEditText).addTextChangedListener(
                                arShowResultAction);

                        // Checks run in order: empty input, then a number toLocalMobileNumber rejects with
                        // null, then the number already stored. Only input that passes all three
                        // triggers the request.
                        if (phoneNumber.isEmpty()) {

                            showError(AppUtils.getStringRes(R.string.insertPhoneNumber));
                        } else {
                            if (verifiedPhoneNumber == null) {
                                showError(AppUtils.getStringRes(R.string.invalidPhoneNumber));
                            } else {
                                // The stored number is checked for null before it goes to
                                // toLocalMobileNumber. Both sides pass through the same
                                // toLocalMobileNumber call, so they are compared after the same
                                // conversion.
                                if (sessionManager.getPhoneNumber() != null &&
                                        com.bumptech.glide.AppHelpers.toLocalMobileNumber(verifiedPhoneNumber)
                                                .equals(
                                                        com.bumptech.glide.AppHelpers.toLocalMobileNumber(
                                                                sessionManager.getPhoneNumber()))) {
                                    showError(AppUtils.getStringRes(R.string.duplicatePhoneNumberForEdit));
                                } else {
                                    // Loading is shown only when a request is actually sent, and
                                    // each failed check above leaves the button enabled.
                                    showLoading(true);

                                    // The converted number, not the raw text, goes to getSms and
                                    // to SendCodeCallback, which passes it on to
                                    // VerificationFragment as "phoneNumber".
                                    AppUtils.executeRequest(
                                            ApiClient.getApi().getSms(verifiedPhoneNumber),
                                            new SendCodeCallback(PhoneInputFragment.this, verifiedPhoneNumber),
                                            activity);
                                }
                            }
                        }
                    }
                });

        // Back and exit both go through the activity's back handling, so they behave the same way.
        backImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.onBackPressed();
                    }
                });

        exitImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.onBackPressed();
                    }
                });
        termsText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        app.util.AppUtils.openTerms(
                                activity,
                                "login");
                    }
                });

        String byLoginOrRegister = getString(R.string.byLoginOrRegister);
        String termsAndUse = getString(R.string.termsAndUse);
        String welretroAgreeText = getString(R.string.WelretroAgree);
        // The pieces are appended in order to build one sentence in which only the terms phrase is
        // underlined and coloured. append adds to whatever text the view already holds.
        termsText.append(byLoginOrRegister + " ");
        termsText.append(AppUtils.underlineColoredText(activity, termsAndUse));
        termsText.append(" " + welretroAgreeText);

        // 52 edits the phone number, 58 adds one, 54 and 56 show the login screen
        if (loginType == 52) {

            // Type 52 sets its title and description from fixed text in code rather than from
            // string resources.
            submitPhoneText.setText("ویرایش شماره موبایل");
            phoneDescriptionText
                    .setText("شماره موبایل جدید را وارد کنید،برای شماره ی جدید شما یک کد تایید " +
                            "ارسال خواهد شد .");


            {
                EditText editText = phoneEditText;
                // Focus and the keyboard are requested only in the two phone-only layouts, 52 and
                // 58.
                AppUtils.focusAndShowKeyboard(activity, editText);
            }

            // Hides the login-only sections (the register description, the Google button, vsLayout
            // and the terms) and shows the add-phone description.
            registerDescriptionLayout.setVisibility(View.GONE);
            addPhoneDescriptionLayout.setVisibility(View.VISIBLE);
            googleLoginFrame.setVisibility(View.GONE);
            vsLayout.setVisibility(View.GONE);
            termsText.setVisibility(View.GONE);
        } else {
            switch (loginType) {
                // Case 54 leaves termsText and logoutReasonFrame as the layout defines them.
                case 54:
                    registerDescriptionLayout.setVisibility(View.VISIBLE);
                    vsLayout.setVisibility(View.VISIBLE);
                    googleLoginFrame.setVisibility(View.VISIBLE);
                    addPhoneDescriptionLayout.setVisibility(View.GONE);
                    break;
                case 58: {
                    {
                        EditText editText = phoneEditText;
                        AppUtils.focusAndShowKeyboard(activity, editText);
                    }

                    // Same visibility set as type 52, but the title and description keep their
                    // layout text.
                    registerDescriptionLayout.setVisibility(View.GONE);
                    addPhoneDescriptionLayout.setVisibility(View.VISIBLE);
                    googleLoginFrame.setVisibility(View.GONE);
                    vsLayout.setVisibility(View.GONE);
                    termsText.setVisibility(View.GONE);
                    break;
                }
                // Case 56 is last, so it needs no break. With a logout reason, only the
                // description is hidden and the reason is shown, while the Google button and the
                // add-phone section stay at their defaults.
                case 56: {
                    if (logoutReason != null) {

                        registerDescriptionLayout.setVisibility(View.GONE);
                        logoutReasonFrame.setVisibility(View.VISIBLE);
                        logoutReasonText.setText(logoutReason);
                    } else {

                        registerDescriptionLayout.setVisibility(View.VISIBLE);
                        vsLayout.setVisibility(View.VISIBLE);
                        googleLoginFrame.setVisibility(View.VISIBLE);
                        addPhoneDescriptionLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The background is sized with the same call and arguments as RegisterFragment's
        // background.
        ScreenSizer.sizeViewHeight(
                backgroundImage,
                0,
                2.0F);
        GlideImageLoader.loadImage(activity,
                AppUtils.getDrawableRes(R.drawable.enter_phone_background),
                backgroundImage, null);
    }

    /**
     * Takes the message text itself, not a resource id, so callers resolve resources first. The
     * message stays until the next Next press or until ErrorClearListener hides it.
     */
    public final void showError(String stringRes) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(stringRes);
    }
}

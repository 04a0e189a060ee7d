/*
 * Shows a phone-number screen whose layout depends on the "type" argument. The submit click checks
 * the number and asks the API for an SMS code, and the login button starts the sign-in intent of
 * the hosting LoginActivity. onCreateView inflates the layout and keeps it in rootView, and
 * onViewCreated must run next: it looks up every view through rootView, sets this fragment as
 * click listener, reads the arguments and picks which panels show. setLoading swaps the submit
 * label for a spinner while a request runs, and showError puts a message beside the input.
 */
package app.callback;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.TaggedDispatcher;

import concurrent.DelegatingListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class LoginFragment extends Fragment implements View.OnClickListener {
    public EditText phoneInput;
    public FrameLayout loginButtonFrame;
    public FrameLayout notFoundContainer;
    public LinearLayout loginContainer, submitContainer, registerContainer, changeNumberContainer;
    public TextView termsLabel, errorLabel, submitLabel, changeNumberLabel, hintView;
    public AVLoadingIndicatorView loadingIndicator;

    public ImageView clearButton;
    public UserPreferences sessionHelper;
    public FrameLayout bottomContainer;

    public View rootView;
    public BaseActivity activity;
    public FragmentManager fragmentManager;

    /**
     * Stays null unless the arguments carry "logoutReason". With type 56, a non-null value
     * replaces the login panel with the not-found panel showing this text.
     */
    public String logoutReason = null;

    public TextView messageView;

    /**
     * Nothing in this class assigns it. The login button click reads presenter.target and casts it
     * to LoginActivity, so it must be set with such a target before that click or the click
     * throws.
     */
    public TaggedDispatcher presenter;
    /**
     * Bundle.getInt gives 0 when the "type" key is missing. Like any value other than 58, 52, 56
     * or 54, that matches no case below, so the layout keeps its own visibilities.
     */
    public int loginType;

    public AVLoadingIndicatorView progressIndicator;

    /**
     * Keeps the phone watcher from being attached twice. It is reset in onViewCreated, so a
     * recreated view gets its watcher again on its first submit click.
     */
    private boolean searchWatcherAdded;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds it itself. rootView is
        // kept because onViewCreated looks up every child through it.
        rootView = inflater.inflate(R.layout.login_fragment, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BaseActivity, or this cast throws before any view is wired.
        activity = (BaseActivity) getActivity();
        sessionHelper = new UserPreferences();

        // Each lookup reads rootView, so a layout without one of these ids leaves that field null
        // and fails where the field is first used below.
        submitLabel = rootView.findViewById(R.id.txtSeen);
        ImageView imageView = rootView.findViewById(R.id.imageView30);
        clearButton = rootView.findViewById(R.id.btnBack);
        phoneInput = rootView.findViewById(R.id.etFollower);
        searchWatcherAdded = false;
        bottomContainer = rootView.findViewById(R.id.btnFollower);
        loginButtonFrame = rootView.findViewById(R.id.loginButton);
        loadingIndicator = rootView.findViewById(R.id.progressBarStory);
        progressIndicator = rootView.findViewById(R.id.progressBar2);
        submitContainer = rootView.findViewById(R.id.ListComment);
        registerContainer = rootView.findViewById(R.id.linearLayout33);
        loginContainer = rootView.findViewById(R.id.btnLike);
        changeNumberContainer = rootView.findViewById(R.id.llFollow);
        changeNumberLabel = rootView.findViewById(R.id.textView516);
        hintView = rootView.findViewById(R.id.textView9);
        messageView = rootView.findViewById(R.id.txtName);
        notFoundContainer = rootView.findViewById(R.id.emailLay);
        errorLabel = rootView.findViewById(R.id.txtTextContent);
        termsLabel = rootView.findViewById(R.id.textView41);

        // Only these four views report to onClick, and its cases match their ids: btnBack,
        // textView41, btnFollower and loginButton.
        termsLabel.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        bottomContainer.setOnClickListener(this);
        loginButtonFrame.setOnClickListener(this);

        // Without arguments, loginType stays 0 and logoutReason stays null.
        Bundle args = getArguments();
        if (args != null) {
            loginType = args.getInt("type");
            logoutReason = args.getString("logoutReason");
        }

        fragmentManager = activity.getSupportFragmentManager();
        String terms = getString(R.string.accept_terms_of_service);
        String term2 = getString(R.string.usage_terms);
        String term3 = getString(R.string.for_using_welretro_app);
        // append adds to any text the layout already holds. The result reads terms, a space, the
        // underlined term2 and then " " plus term3; only the middle part is underlined.
        termsLabel.append(terms + " ");
        termsLabel.append(AppUtils.underlinedSpannable(activity, term2));
        termsLabel.append(" " + term3);


        // Types 58 and 52 both show the change-number panel and hide login, register, the login
        // button and the terms. Type 52 also sets its own title and hint text. Types 56 and 54
        // show the login panels, except that 56 with a logout reason shows that reason instead.
        switch (loginType) {
            case 58: {
                AppUtils.focusAndShowKeyboard(phoneInput, activity);
                loginContainer.setVisibility(View.GONE);
                changeNumberContainer.setVisibility(View.VISIBLE);
                loginButtonFrame.setVisibility(View.GONE);
                registerContainer.setVisibility(View.GONE);
                termsLabel.setVisibility(View.GONE);
                break;
            }
            case 52: {
                changeNumberLabel.setText("ویرایش شماره موبایل");
                hintView.setText("شماره موبایل جدید را وارد کنید،برای شماره ی جدید شما یک کد تایید ارسال خواهد شد .");
                AppUtils.focusAndShowKeyboard(phoneInput, activity);
                loginContainer.setVisibility(View.GONE);
                changeNumberContainer.setVisibility(View.VISIBLE);
                loginButtonFrame.setVisibility(View.GONE);
                registerContainer.setVisibility(View.GONE);
                termsLabel.setVisibility(View.GONE);
                break;
            }
            case 56:
                if (logoutReason != null) {
                    loginContainer.setVisibility(View.GONE);
                    notFoundContainer.setVisibility(View.VISIBLE);
                    errorLabel.setText(logoutReason);
                } else {
                    loginContainer.setVisibility(View.VISIBLE);
                    registerContainer.setVisibility(View.VISIBLE);
                    loginButtonFrame.setVisibility(View.VISIBLE);
                    changeNumberContainer.setVisibility(View.GONE);
                }
                break;

            case 54:
                loginContainer.setVisibility(View.VISIBLE);
                registerContainer.setVisibility(View.VISIBLE);
                loginButtonFrame.setVisibility(View.VISIBLE);
                changeNumberContainer.setVisibility(View.GONE);
                break;
        }

        // view is the same object as rootView, so the blurred background covers the whole
        // fragment.
        AppUtils.setBlurredImage(activity, view, R.drawable.login_background);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                activity.goBack();
                break;
            }
            case R.id.textView41: {
                com.bumptech.glide.d.T0(activity, "login");
                break;
            }
            case R.id.btnFollower: {
                // The empty check uses J_2.n's result. The number that is sent is the raw text,
                // trimmed and passed through toLocalMobileNumber.
                String username = J_2.n(phoneInput);
                String phoneNumber = com.bumptech.glide.AppHelpers.toLocalMobileNumber(phoneInput.getText().toString().trim());
                // The watcher is attached on the first submit click, not at view creation. The
                // flag stops later clicks from adding another copy.
                if (!searchWatcherAdded) {
                    AppUtils.addSearchWatcher(phoneInput, new DelegatingListener(this, 20));
                    searchWatcherAdded = true;
                }

                // Checks run in order: empty input, then a null result from toLocalMobileNumber, then a number
                // equal to the last one stored. Only the first failure is shown.
                if (username.isEmpty()) {
                    showError(AppUtils.getLocalizedString(R.string.enter_email));
                } else if (phoneNumber == null) {
                    showError(AppUtils.getLocalizedString(R.string.enter_phone));
                } else if (sessionHelper.getPhoneNumber() != null && com.bumptech.glide.AppHelpers.toLocalMobileNumber(phoneNumber).equals(com.bumptech.glide.AppHelpers.toLocalMobileNumber(sessionHelper.getPhoneNumber()))) {
                    showError(AppUtils.getLocalizedString(R.string.you_sent_this_code_before));
                } else {
                    // The converted number is stored in appToken before the request goes out.
                    MyApplication.instance.appToken = phoneNumber;
                    // Turning loading on first disables bottomContainer, the btnFollower frame, so
                    // a second tap cannot queue a second getSms call while this one is pending.
                    setLoading(true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().getSms(phoneNumber), new ResponseHandler(0, this, phoneNumber), activity);
                }
                break;
            }
            case R.id.loginButton: {
                // The fragment's submit container and progress view are handed to the activity
                // before it calls setLoading(true), so the activity's loading state shows in this
                // fragment's views during sign-in.
                TaggedDispatcher presenter = this.presenter;
                LinearLayout submitContainer = this.submitContainer;
                AVLoadingIndicatorView progressIndicator = this.progressIndicator;
                LoginActivity activity = (LoginActivity) presenter.target;
                activity.buttonContainer = submitContainer;
                activity.loadingIndicator = progressIndicator;

                activity.setLoading(true);
                // The sign-in result comes back to the activity through startActivityForResult
                // with signInRequestCode, not to this fragment.
                activity.startActivityForResult(activity.signInClient.getSignInIntent(), activity.signInRequestCode);
            }
        }
    }

    /**
     * true hides submitLabel, shows loadingIndicator and disables the submit frame; false undoes
     * each of the three.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            submitLabel.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
            bottomContainer.setEnabled(false);
        } else {
            submitLabel.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            bottomContainer.setEnabled(true);
        }
    }

    public final void showError(String message) {
        // The message is shown through AppUtils.showHint, with phoneInput and messageView as the
        // targets.
        AppUtils.showHint(phoneInput, messageView, message);
    }
}

/*
 * Registration screen that takes a required phone number and an optional name, and on submit sends
 * both, with the app's version name, to the register endpoint. onCreateView inflates the layout
 * into rootView. onViewCreated then looks up views from it, wires three click targets, opens the
 * keyboard on the phone field, fills in prefilledPhone if set and attaches watchers to both
 * inputs. On submit, an empty number only shows a hint. Otherwise loading is turned on and the
 * reply goes to a ResponseCallback built with kind 21.
 */
package app.callback;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.callbacks2.CallbackDispatcher;

import app.screens.ResponseCallback;

import concurrent.DelegatingListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class SignUpFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public TextView hintLabel, errorLabel;
    public EditText phoneInput;
    public EditText nameInput;
    public FrameLayout submitButtonFrame;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Read only in onViewCreated, so it must be set before the view is created to appear in the
     * field.
     */
    public String prefilledPhone;

    public BaseActivity activity;
    public UserPreferences sessionHelper;

    public ImageView backButton ,clearButton;

    public SignUpFragment() {}

    /**
     * flags is ignored, so this builds the same fragment as the no-argument constructor.
     */
    public SignUpFragment(int flags) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.signup_fragment, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) getActivity();

        hintLabel = rootView.findViewById(R.id.txtSeen);
        backButton = rootView.findViewById(R.id.btnBack);
        loadingIndicator = rootView.findViewById(R.id.progressBarStory);
        submitButtonFrame = rootView.findViewById(R.id.btnFollower);
        phoneInput = rootView.findViewById(R.id.etFollower2);
        nameInput = rootView.findViewById(R.id.etDescription);
        errorLabel = rootView.findViewById(R.id.txtName);
        clearButton = rootView.findViewById(R.id.btnClearSearch);

        clearButton.setOnClickListener(this);
        submitButtonFrame.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The keyboard opens on the phone field because it is the only required input.
        AppUtils.focusAndShowKeyboard(phoneInput, activity);
        sessionHelper = new UserPreferences();
        if (prefilledPhone != null) {
            phoneInput.setText(prefilledPhone);
        }
        // The watchers are added after the prefill, so setting prefilledPhone does not pass
        // through the phone watcher.
        AppUtils.addSearchWatcher(nameInput, new CallbackDispatcher(this, 22));
        AppUtils.addSearchWatcher(phoneInput, new DelegatingListener(this, 21));

        AppUtils.setBlurredImage(activity, view, R.drawable.signup_background);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFollower: {
                String phoneNumber = J_2.n(phoneInput);
                // The version name is read on every submit click, even when the empty check then
                // stops the request.
                String version = MyApplication.getVersionName(activity);

                if (phoneNumber.isEmpty()) {
                    String errorMessage = AppUtils.getLocalizedString(R.string.empty_phone_number);
                    AppUtils.showHint(phoneInput, errorLabel, errorMessage);
                } else {
                    String name = "";
                    // A name made only of spaces is sent as "", because J_2.n is only called when
                    // the trimmed text is non-empty.
                    if (!nameInput.getText().toString().trim().isEmpty()) {
                        name = J_2.n(nameInput);
                    }
                    // Disabling the submit frame before enqueueing stops a second tap from sending
                    // a second register call.
                    setLoading(true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().register(phoneNumber, name, version), new ResponseCallback(this, 21), activity);
                }
                break;
            }
            case R.id.btnBack: {
                activity.goBack();
                break;
            }
            case R.id.btnClearSearch: {
                // Clearing the name also hides clearButton itself.
                nameInput.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            }
        }
    }

    /// Sets the loading view state when busy
    ///
    /// - Parameter isLoading: Boolean value indicating the loading state
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            hintLabel.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
            submitButtonFrame.setEnabled(false);
        } else {
            hintLabel.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            submitButtonFrame.setEnabled(true);
        }
    }

}

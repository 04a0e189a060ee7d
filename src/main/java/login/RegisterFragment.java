/*
 * Name and optional reference-code form, added by VerifyCodeCallback when the verified user is not
 * registered. onCreateView stores the root view, and onViewCreated uses it to bind widgets,
 * prefill the name, and wire Next, back and the clear icon. Next sends the register request with
 * RegisterCallback. That callback reads errorText, referenceCodeEditText, clearReferenceImage,
 * sessionManager and activity back from this fragment and calls showLoading.
 */
package login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.datastore.preferences.protobuf.J_2;

import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import utils.AppUtils;
import app.ui.GlideImageLoader;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import network.ApiClient;

public class RegisterFragment extends Fragment implements View.OnClickListener{

    /**
     * Prefilled into the name field when it is not null. The no-argument constructor leaves it
     * null.
     */
    public String presetName;
    public ImageView backImage;
    public ImageView clearReferenceImage;
    public ImageView backgroundImage;
    public FrameLayout childFrameLayout;
    public TextView nextText;
    public UserPreferences sessionManager;
    public AVLoadingIndicatorView progressBar;
    public FrameLayout nextFrame;
    public EditText nameEditText;
    public EditText referenceCodeEditText;
    public TextView errorText;
    public View rootView;
    public FragmentActivity activity;

    public RegisterFragment(String presetName) {
        this.presetName = presetName;
    }

    /**
     * Hides the Next label, shows the spinner and disables Next while a request is pending.
     * RegisterCallback resets it on every outcome.
     */
    public final void showLoading(boolean loading){
        if (loading){
            nextText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            nextFrame.setEnabled(false);
        }else {
            nextText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            nextFrame.setEnabled(true);

        }
    }

    /**
     * Used by VerifyCodeCallback, so that flow starts with an empty name field.
     */
    public RegisterFragment() {
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Stored because onViewCreated finds views through rootView, not through its view
        // parameter.
        rootView = inflater.inflate(
                R.layout.fragment_register, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        nextText = rootView.findViewById(R.id.txt_next);
        backImage = rootView.findViewById(R.id.img_back);
        progressBar = rootView.findViewById(R.id.prg_buttons);
        nextFrame = rootView.findViewById(R.id.frm_next);
        nameEditText = rootView.findViewById(R.id.edt_name);
        referenceCodeEditText = rootView.findViewById(R.id.edt_referenceCode);
        errorText = rootView.findViewById(R.id.txt_error);
        childFrameLayout = rootView.findViewById(R.id.child_frame_layout);
        clearReferenceImage = rootView.findViewById(R.id.img_clearReferenceCode);
        backgroundImage= rootView.findViewById(R.id.img_registerBackGround);

        childFrameLayout.setOnClickListener(this);

        {
            EditText editText = nameEditText;
            // The name field gets focus and the keyboard as soon as the view is ready.
            AppUtils.focusAndShowKeyboard(activity, editText);
        }
        // Created before any click, so RegisterCallback can read its userPrefs.
        sessionManager = new UserPreferences();
        nextFrame.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        errorText.setVisibility(View.GONE);
                        String fullName = J_2.n(nameEditText);
                        // The version name from MyApplication is what goes to register as its
                        // third argument.
                        String deviceId = MyApplication.getVersionName(activity);
                        // Defaults to an empty string, so a blank reference field is sent as ""
                        // rather than as null.
                        String referenceCode = "";

                        // An empty name only shows a toast: nothing is sent and loading isn't
                        // shown.
                        if (fullName.isEmpty()) {
                            AppUtils.showToast(
                                    activity,
                                    MyApplication.appContext.getString(R.string.insertName));
                        } else {
                            // Checked after trimming, so a field holding only spaces also sends
                            // "".
                            if (!referenceCodeEditText.getText().toString().trim().isEmpty()) {
                                referenceCode = J_2.n(referenceCodeEditText);
                            }
                            showLoading(true);

                            AppUtils.executeRequest(
                                    ApiClient.getApi().register(fullName,
                                            referenceCode,
                                            deviceId),
                                    new RegisterCallback(RegisterFragment.this),
                                    activity);
                        }
                    }
                });

        backImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.onBackPressed();
                    }
                });

        if (presetName != null) {
            // Sets the name field only when a preset name was given.
            nameEditText.setText(presetName);
        }

        clearReferenceImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also hides the icon directly, alongside the watcher.
                referenceCodeEditText.setText("");
                clearReferenceImage.setVisibility(View.GONE);
            }
        });
        // The watcher shows the clear icon while there is text and hides it once the field is
        // empty. The clear button and a rejected code hide it too.
        referenceCodeEditText.addTextChangedListener(new ReferenceCodeWatcher(this,referenceCodeEditText));
        
        // Uses the same sizing call and arguments as PhoneInputFragment's background.
        ScreenSizer.sizeViewHeight(
                backgroundImage,
                0,
                2.0F);

        // Loads the reference-code background into the sized view.
        GlideImageLoader.loadImage(activity,
                AppUtils.getDrawableRes(R.drawable.reference_code_background),
                backgroundImage,null);
    }

}

/*
 * A bottom sheet that takes a plan code and applies it to the plan named by the planId argument.
 * onClick checks that the trimmed input is not empty, puts the form into a loading state and
 * enqueues applyCoupon through AppUtils.enqueueIfOnline. A ResponseHandler holding this dialog and
 * the code receives the result. showForm, a static method that takes the dialog, restores the idle
 * state that onClick leaves. showError toggles the error line and the field border.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callback.ResponseHandler;
import app.callback.SwitchingTextWatcher;
import app.callbacks.AppUtils;
import app.search.GenericCallback;
import net.welretro.android.R;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import com.wang.avi.AVLoadingIndicatorView;

public class PlanCodeDialog
        extends BaseBottomSheetDialog
        implements View.OnClickListener {
    public FragmentActivity activity;

    public View rootView;

    public FrameLayout submitButton;

    public AVLoadingIndicatorView loadingIndicator;

    public EditText codeField;

    public GenericCallback presenter;

    public TextView hintText;

    public TextView errorText;

    public static void showForm(PlanCodeDialog dialog) {
        // This reverses the three changes onClick makes before sending: the button is re-enabled,
        // the hint is shown and the spinner is hidden.
        dialog.submitButton.setEnabled(true);
        dialog.hintText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout around the button
        // does not shift.
        dialog.loadingIndicator.setVisibility(View.INVISIBLE);
    }

    public final void showError(String errorMessage, boolean visible) {
        // With visible false, the error is hidden and the normal border is restored. The message
        // is ignored in that case, which is why onClick passes null.
        if (!visible) {
            this.errorText.setVisibility(View.GONE);
            this.codeField.setBackground(activity.getResources().getDrawable(R.drawable.white_corners_8));
            return;
        }
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        codeField.setBackground(activity.getResources().getDrawable(R.drawable.red_border_near_zero));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.FLSend) {
            return;
        }
        TextView errorTextView = this.errorText;
        EditText codeInput = this.codeField;
        String requiredMessage = AppUtils.getLocalizedString(R.string.field_required);
        String inputValue = codeInput.getText().toString().trim();
        // Whitespace-only input counts as empty. For example, three spaces trim to an empty string
        // and show the required message.
        if (!inputValue.isEmpty()) {
            this.hintText.setVisibility(View.INVISIBLE);
            this.submitButton.setEnabled(false);
            this.loadingIndicator.setVisibility(View.VISIBLE);
            // Any earlier error is cleared before the request, so a stale message does not stay on
            // screen while loading.
            this.showError(null, false);
            String code = androidx.datastore.preferences.protobuf.J_2.n(this.codeField);

            WelretroApiService apiService = ApiClient.getApiService();
            Bundle args = getArguments();
            // Without arguments planId is -1. With a Bundle that lacks the key, getInt returns 0.
            AppUtils.enqueueIfOnline(apiService.applyCoupon(args != null ? args.getInt("planId") : -1, code),
                    new ResponseHandler(11, this, code), this.activity);
            return;
        }

        // For empty input, the error text, its visibility and the red border are set directly,
        // matching what showError(message, true) does.
        errorTextView.setText(requiredMessage);
        this.errorText.setVisibility(View.VISIBLE);
        this.codeField.setBackground(activity.getResources().getDrawable(R.drawable.red_border_near_zero));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_plan_code, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.submitButton = this.rootView.findViewById(R.id.FLSend);
        this.loadingIndicator = this.rootView.findViewById(R.id.avi_plan_code_loader);
        this.codeField = this.rootView.findViewById(R.id.et_plan_code);
        // The tv_send view is stored as hintText; it is the text hidden while a request is
        // running.
        this.hintText = this.rootView.findViewById(R.id.tv_send);
        this.errorText = this.rootView.findViewById(R.id.tv_plan_code_error);
        this.submitButton.setOnClickListener(this);

        String title = AppUtils.getLocalizedString(R.string.input_plan_code);
        AppUtils.setupDialogHeader(getDialog(), view, title, 0);

        // A SwitchingTextWatcher with kind 5, wrapping this dialog, watches edits to the code
        // field.
        this.codeField.addTextChangedListener(new SwitchingTextWatcher(this, 5));
        AppUtils.setupInputField(this.codeField, this.activity);
    }
}

/*
 * Free-text report form in which the user types a description and the submit button sends it with
 * surveyReport. A submit first checks that the description is not blank and shows the error text
 * and an error background when it is. Otherwise it shows the progress indicator, disables the
 * button and enqueues the call with a SplashDialogTask in mode 26. While the user types,
 * hideErrorsOnEdit and a SwitchingTextWatcher in mode 7 react to edits of the description.
 */
package app.dialogs2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.callback.SwitchingTextWatcher;
import app.callbacks.AppUtils;
import app.ui.SplashDialogTask;
import io.sentry.hints.FormValidator;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.InputError;
import net.welretro.android.struct.ReportResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class ReportDialog2 extends BaseDialogFragment implements View.OnClickListener {
    public TextView submitLabel;
    public View rootView;
    public FragmentActivity hostActivity;
    public TextView errorText;
    public AVLoadingIndicatorView loadingIndicator;
    public FrameLayout submitButton;
    public EditText descriptionInput;
    public FormValidator validator;

    /**
     * Switches the description field between its error drawable and its normal drawable; it is
     * called after every submit attempt, so a corrected field loses the error look.
     */
    public final void setInputBackground(boolean hasError) {
        int drawableId = hasError ? 2131231869 : 2131231833;
        Drawable background = MyApplication.appContext.getDrawable(drawableId);
        descriptionInput.setBackground(background);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131362237) {
            ArrayList list = new ArrayList<>();
            list.add(new InputError(this.descriptionInput, this.errorText, AppUtils.getLocalizedString(2131886134)));
            // The list holds one InputError linking the description field, errorText and the
            // message; the returned flag is used as has-errors.
            boolean hasErrors = FormValidator.markBlankFields(list);
            String errorMessage = AppUtils.getLocalizedString(2131886134);
            if (hasErrors) {
                this.errorText.setVisibility(View.VISIBLE);
            } else {
                this.errorText.setVisibility(View.GONE);
            }

            // The message text is set on every attempt, but the view is only visible when
            // hasErrors is true.
            this.errorText.setText(errorMessage);
            this.setInputBackground(hasErrors);

            if (!hasErrors) {
                String description = J_2.n(this.descriptionInput);
                Call<ApiResponse<ReportResponse>> call = ApiClient.getApiService().surveyReport(description);
                // The busy state is applied only when rootView exists; disabling submitButton
                // stops a second submit while the request is pending.
                if (this.rootView != null) {
                    this.loadingIndicator.setVisibility(View.VISIBLE);
                    this.submitLabel.setVisibility(View.INVISIBLE);
                    this.submitButton.setEnabled(false);
                }

                // The response is handled by a SplashDialogTask that holds this dialog, with mode
                // 26.
                AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 26), this.hostActivity);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(this.getActivity(), 2131558519, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = this.getActivity();
        this.errorText = rootView.findViewById(2131363421);
        this.submitLabel = rootView.findViewById(2131363597);
        this.loadingIndicator = rootView.findViewById(2131362955);
        this.submitButton = rootView.findViewById(2131362237);
        this.descriptionInput = rootView.findViewById(2131362063);
        this.submitButton.setOnClickListener(this);
        AppUtils.setupDialogHeader(getDialog(), rootView, AppUtils.getLocalizedString(2131886956), 2131231326);
        this.validator = new FormValidator();
        // Uses the same field/errorText/message pairing as onClick, registered so that edits to
        // the field can hide the error.
        ArrayList list = new ArrayList<>();
        list.add(new InputError(this.descriptionInput, this.errorText, AppUtils.getLocalizedString(2131886134)));
        FormValidator.hideErrorsOnEdit(list);
        this.descriptionInput.addTextChangedListener(new SwitchingTextWatcher(this, 7));
    }
}

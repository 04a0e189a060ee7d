/*
 * A bottom sheet where the user types a problem description and sends it as a survey report.
 * Tapping send checks the single text field through TextFieldUtils and shows the error text and a
 * red border when the field is blank. Otherwise it switches the button to its progress state and
 * posts the text with the API's surveyReport call, with ApplyCallback receiving the response.
 * onViewCreated binds the views, adds clear-button handling to the field and attaches a
 * FieldTextWatcher.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import utils.AppUtils;
import app.ui.TextFieldUtils;
import net.welretro.android.R;
import net.welretro.android.struct.MessageResponse;
import net.welretro.android.struct.TextFieldHolder;
import network.ApiClient;
import network.ApiResponse;

public class SurveyReportErrorSheet extends BaseBottomSheet implements View.OnClickListener {

    public View sheetView;
    public TextView descError, sendLabel;
    public AVLoadingIndicatorView progress;
    public FrameLayout sendButton;
    public FragmentActivity activity;
    public EditText problemDetail;
    public TextFieldUtils reportSender;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.frm_sendError: {

                // A new one-entry list of field, error view and message is built on each tap.
                ArrayList<TextFieldHolder> fieldInspector = new ArrayList<>();
                fieldInspector.add(new TextFieldHolder(problemDetail, descError, AppUtils.getStringRes(R.string.addComment)));

                boolean emptyInputExists = TextFieldUtils.anyFieldBlank(fieldInspector);

                // The error text is set on every tap, even when the input is valid, but it is
                // visible only when the field is blank.
                String emptyErrorText = AppUtils.getStringRes(R.string.addComment);
                if (emptyInputExists) {
                    descError.setVisibility(View.VISIBLE);
                } else {
                    descError.setVisibility(View.GONE);
                }

                descError.setText(emptyErrorText);
                // Red border when blank and gray otherwise, so a passing check also removes an
                // earlier red border.
                setErrorBorder(emptyInputExists);

                if (!emptyInputExists) {

                    String details = androidx.datastore.preferences.protobuf.J_2.n(problemDetail);
                    Call<ApiResponse<MessageResponse>> surveyReport = ApiClient.getApi().surveyReport(details);

                    // sheetView is set in onCreateView. While the request runs, the button shows
                    // the progress indicator and is disabled, so a second tap cannot send again.
                    if (sheetView != null) {
                        progress.setVisibility(View.VISIBLE);
                        sendLabel.setVisibility(View.INVISIBLE);
                        sendButton.setEnabled(false);
                    }
                    AppUtils.executeRequest(surveyReport, new ApplyCallback(this), activity);
                }
                break;
            }
        }
    }

    public final void setErrorBorder(boolean emptyInputExists) {
        // round_red_stroke_r5 marks the blank field, and round_gray2_stroke_r5 is the normal
        // border.
        final int backRes = emptyInputExists ? R.drawable.round_red_stroke_r5 : R.drawable.round_gray2_stroke_r5;
        problemDetail.setBackground(AppUtils.getDrawableRes(backRes));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = View.inflate(getActivity(), R.layout.bottom_sheet_survey_report_error, null);
        return sheetView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        descError = (TextView) view.findViewById(R.id.txt_descError);
        sendLabel = (TextView) view.findViewById(R.id.txt_sendError);
        progress = (AVLoadingIndicatorView) view.findViewById(R.id.prg_buttons);
        sendButton = (FrameLayout) view.findViewById(R.id.frm_sendError);
        problemDetail = (EditText) view.findViewById(R.id.edt_problemDetail);

        sendButton.setOnClickListener(this);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.survey),
                R.drawable.ic_error_report_vector);

        // initializing
        reportSender = new TextFieldUtils();

        ArrayList<TextFieldHolder> fieldInspector = new ArrayList<>();
        fieldInspector.add(new TextFieldHolder(problemDetail, descError, AppUtils.getStringRes(R.string.addComment)));
        // bindClearButtons gets its own list, built the same way onClick builds one, pairing the
        // field with descError and the addComment text.
        TextFieldUtils.bindClearButtons(fieldInspector);

        problemDetail.addTextChangedListener(new FieldTextWatcher(this));
    }

}

/*
 * Removes the error border from SurveyReportErrorSheet after each edit of a watched field, undoing
 * the border that ApplyCallback sets when the server reports an error.
 */
package sheets;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {

    public final SurveyReportErrorSheet sheet;

    public FieldTextWatcher(SurveyReportErrorSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the border is reset; the descError text that ApplyCallback shows keeps its
        // visibility here.
        this.sheet.setErrorBorder(false);
    }
}

/*
 * Click handler that empties the EditText it was built with, whichever view is clicked; SearchBar2
 * attaches it to its delete icon.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final EditText editText;

    public ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
    }
}

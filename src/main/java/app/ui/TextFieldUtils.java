/*
 * Handles the error texts of input fields. bindClearButtons hides a field's error text once the
 * field reports input. anyFieldBlank shows the stored error text under each blank field and
 * reports whether any field was blank.
 */
package app.ui;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import utils.AppUtils;
import app.follow.callback.SearchTextWatcher;
import net.welretro.android.struct.TextFieldHolder;

public final class TextFieldUtils {
    /**
     * The list must hold only TextFieldHolder items; any other item fails the cast when it is
     * read.
     */
    public static void bindClearButtons(ArrayList arrayList) {
        Iterator<TextFieldHolder> it = ((ArrayList<TextFieldHolder>) arrayList).iterator();
        while (it.hasNext()) {
            // final lets the anonymous listener capture this field's holder.
            final TextFieldHolder next = it.next();
            next.editText.addTextChangedListener(new SearchTextWatcher(new StateListener() {
                @Override
                public void isEmpty() {
                }

                @Override
                public void onAction() {
                    // 8 is View.GONE: input hides this field's error.
                    next.textView.setVisibility(8);
                }
            }));
        }
    }

    /** Shows the error text of every blank field; returns true if any field was blank. */
    public static boolean anyFieldBlank(ArrayList arrayList) {
        // Every field is checked before the answer is given, so all blank fields show their errors
        // at once, not just the first. For example, "abc" and "" give [false, true]: the second
        // field shows its text, and the result is true.
        ArrayList arrayList2 = new ArrayList();
        Iterator<TextFieldHolder> it = ((ArrayList<TextFieldHolder>) arrayList).iterator();
        while (true) {
            // Reset for each field, so every field gets its own flag.
            boolean blank = true;
            if (!it.hasNext()) {
                break;
            }
            TextFieldHolder next = it.next();
            if (AppUtils.isNotBlank(next.editText.getText().toString())) {
                blank = false;
            } else {
                TextView textView = next.textView;
                // 0 is View.VISIBLE.
                textView.setVisibility(0);
                textView.setText(next.text);
            }
            arrayList2.add(Boolean.valueOf(blank));
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            if (((Boolean) it2.next()).booleanValue()) {
                return true;
            }
        }
        // Reached when no field was blank, including an empty list.
        return false;
    }
}

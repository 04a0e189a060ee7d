/*
 * After the default node setup, marks the node as labeled by the input layout's edit text, so
 * accessibility services link this view to that field. When there is no edit text, the label is
 * left unset.
 */
package ui.textfield;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final IndicatorController indicator;

    public LabelAccessibilityDelegate(IndicatorController indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = indicator.inputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}

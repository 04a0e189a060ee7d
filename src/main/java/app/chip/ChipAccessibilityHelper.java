/*
 * Exposes a Material Chip to accessibility services as up to two virtual views: id 0 for the chip
 * body and id 1 for its close icon. collectVirtualViewIds lists the ids that apply, and
 * populateVirtualViewNode fills a node for each. The close icon node gets a description, bounds, a
 * click action and the chip's enabled state, while every other id gets an empty description.
 */
package app.chip;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfoWrapper;
import app.touch.VirtualViewHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * The first chip is the one described; the second goes to the base constructor.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViewIds(ArrayList arrayList) {
        arrayList.add(Integer.valueOf(0));
        Rect rect = Chip.D;
        Chip chip = this.chip;
        // Id 1 is listed only when c() returns true, the content drawable exists and shows its
        // close icon, and o is non-null; otherwise only id 0 is listed.
        if (chip.c()) {
            ChipContentDrawable drawable = chip.l;
            if (drawable != null && drawable.closeIconVisible && chip.o != null) {
                // The close icon is exposed as its own virtual view.
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        CharSequence str = "";
        Chip chip = this.chip;
        if (virtualViewId == 1) {
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // A close-icon description set on the chip takes precedence over the generated one.
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                // Format string for the close icon description, filled with the chip text.
                int descriptionResId = 2131886653;
                // A null or empty chip text stays as the empty string for the format, and trim
                // strips any surrounding whitespace from the result.
                if (!TextUtils.isEmpty(text)) {
                    str = text;
                }
                accessibilityNodeInfo.setContentDescription(context.getString(descriptionResId, str).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            // The close icon node is clickable and follows the chip's enabled state.
            nodeInfo.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.D);
    }
}

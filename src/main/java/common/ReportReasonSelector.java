package common;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.struct.entities.SocialReport;

/**
 * The report categories of one model type, one check box each; the checked ones are the reasons
 * a report sends.
 */
public class ReportReasonSelector {
    public final LinearLayout container;
    public final List<SocialReport> reasons = new ArrayList<>();
    public final List<CheckBox> boxes = new ArrayList<>();

    public ReportReasonSelector(LinearLayout container) {
        this.container = container;
    }

    public void setReasons(List<SocialReport> list) {
        reasons.clear();
        boxes.clear();
        container.removeAllViews();
        for (SocialReport report : list) {
            CheckBox box = new CheckBox(container.getContext());
            box.setText(report.getTitle());
            container.addView(box);
            reasons.add(report);
            boxes.add(box);
        }
    }

    /**
     * The ids of the checked categories, in list order.
     */
    public ArrayList<Integer> getSelectedReason() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                ids.add(reasons.get(i).getId());
            }
        }
        return ids;
    }
}

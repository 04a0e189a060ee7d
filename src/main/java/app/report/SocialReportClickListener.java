package app.report;

import android.view.View;

import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.struct.entities.SocialReport;

/**
 * A tap on a profile-report reason toggles it; the adapter's getSelectedReportIds reads the
 * flags when the report is sent.
 */
public final class SocialReportClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 owner;
    public final SocialReport report;
    public final SocialReportViewHolder holder;

    public SocialReportClickListener(MultiTypeAdapter2 owner, SocialReport report, SocialReportViewHolder holder) {
        this.owner = owner;
        this.report = report;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean selected = !report.isSelected();
        report.setSelected(selected);
        holder.checkBox.setChecked(selected);
    }
}

/*
 * Shows a warning layout filled from a SortOption: its icon, title, subtitle and action text. The
 * dialog handles clicks for the close icon and the action view. The action view passes featureKey
 * to com.bumptech.glide.d.O0 and then dismisses; the close icon only dismisses. sortOption and
 * featureKey are set by callers through public fields, and both are read only after creation.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.models.SortOption;

import net.welretro.android.R;

public final class TrackOptionsDialog extends BaseDialog implements View.OnClickListener {

    public TextView actionView;
    public TextView secondaryView;
    public TextView titleView;
    public ImageView artworkView;
    public SortOption sortOption;
    public String featureKey;

    public TrackOptionsDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warning);
        LinearLayout container = findViewById(R.id.shortcutIcon);
        this.titleView = (TextView) findViewById(R.id.warning_text_main);
        this.secondaryView = (TextView) findViewById(R.id.warning_text_sub);
        this.actionView = (TextView) findViewById(R.id.os_version);
        this.artworkView = (ImageView) findViewById(R.id.trackEdit);
        ImageView closeButton = findViewById(R.id.ui_action);
        closeButton.setOnClickListener(this);
        this.actionView.setOnClickListener(this);
        // The action text is first set to a localized default and then passed through
        // AppUtils.setTextOrHide with option.action below, which runs last.
        this.actionView.setText(AppUtils.getLocalizedString(R.string.install_error_title));

        ImageView imageView = this.artworkView;
        // sortOption is dereferenced with no null check, so it must be assigned before the dialog
        // is shown.
        SortOption option = this.sortOption;
        imageView.setImageResource(option.iconRes);
        AppUtils.setTextOrHide(this.titleView, option.title);
        AppUtils.setTextOrHide(this.secondaryView, option.subtitle);
        AppUtils.setTextOrHide(this.actionView, option.action);
    }

    @Override
    public void onClick(View view) {
        // Clicks from ids other than the close icon and the action view are ignored.
        int viewId = view.getId();
        if (viewId != R.id.ui_action) {
            if (viewId != R.id.os_version) {
                return;
            }
            com.bumptech.glide.d.O0(this.activity, null, this.featureKey, null);
            dismiss();
            return;
        }
        dismiss();
    }
}

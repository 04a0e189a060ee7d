/*
 * Two layouts are chosen by constructor. Mode 0 shows an item from DialogItemData with a localized
 * title, an icon, a subtitle and an optional marquee detail line; tapping the title view goes
 * through TrackInfoActionListener. Mode 1 shows a Track's artists, title and artwork loaded by
 * GlideImageLoader under a running shimmer, with cancel and confirm listeners on two image views.
 * Three Object fields hold different types per mode, so every cast on them has to follow the mode.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import app.model.DialogItemData;
import app.shared.PreferenceStore;
import app.ui.FolderStore;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class TrackDialog extends BaseDialog {

    public ImageView iconView;
    public TextView subtitleView;
    public TextView titleView;
    /**
     * A TextView for the detail line in mode 0; an ImageView for the artwork in mode 1.
     */
    public View detailView;
    // DialogItemData in mode 0, the arrow ImageView in mode 1.
    public Object dataOrView;
    // ViewEffects in mode 0, Track in mode 1.
    public final Object payload;
    // Source String in mode 0, PreferenceStore in mode 1.
    public final Object subject;
    public final int mode;

    public TrackDialog(FragmentActivity activity, DialogItemData data, String source, ViewEffects viewEffects) {
        super(activity);
        this.mode = 0;
        this.payload = viewEffects;
        // Mode 0 keeps the caller's DialogItemData, which may be null and is read only when
        // onCreate runs.
        this.dataOrView = data;
        this.subject = source;
        this.activity = activity;
    }

    public TrackDialog(FragmentActivity activity, Track track, PreferenceStore preferenceStore) {
        super(activity);
        // dataOrView stays unset in mode 1 until onCreate stores the arrow view in it.
        this.mode = 1;
        this.activity = activity;
        this.payload = track;
        this.subject = preferenceStore;
    }

    @Override
    public void dismiss() {
        switch (mode) {
            case 0:
                super.dismiss();
                ViewEffects viewEffects = (ViewEffects) this.payload;
                // FolderStore's limitDialogShown flag is cleared only when a ViewEffects was supplied. Mode
                // 1 never touches it.
                if (viewEffects != null) {
                    FolderStore.getInstance().limitDialogShown = false;
                    return;
                }
                return;
            default:
                super.dismiss();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_track_delete);
                this.detailView = (TextView) findViewById(R.id.trackUpdate);
                this.subtitleView = findViewById(R.id.delete_warn);
                this.titleView = findViewById(R.id.os_version);
                this.iconView = findViewById(R.id.trackEdit);
                // A null DialogItemData leaves the layout's texts and icon as they are, but the
                // title setup and the click listener below still run.
                DialogItemData dialogItemData = (DialogItemData) this.dataOrView;
                if (dialogItemData != null) {
                    String detail = dialogItemData.detail;
                    this.titleView.setText(AppUtils.getLocalizedString(R.string.install_error_title));
                    this.iconView.setImageResource(dialogItemData.iconRes);
                    this.subtitleView.setText(dialogItemData.subtitle);
                    // An empty detail string hides the detail line (GONE), and any other value
                    // shows it as marquee text; detail must be non-null because equals is called
                    // on it.
                    if (detail.equals("")) {
                        TextView detailText = (TextView) this.detailView;
                        detailText.setVisibility(8);
                    } else {
                        TextView detailText = (TextView) this.detailView;
                        detailText.setVisibility(0);
                        AppUtils.setMarqueeText((TextView) this.detailView, detail);
                    }
                }
                AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), AppUtils.getLocalizedString(R.string.install_error_title));
                // TrackInfoActionListener casts subject to String, which holds only in mode 0.
                this.titleView.setOnClickListener(new TrackInfoActionListener(this));
                break;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_track_add);
                this.iconView = findViewById(R.id.ui_action);
                this.detailView = (ImageView) findViewById(R.id.trackImage);
                this.dataOrView = (ImageView) findViewById(R.id.trackIconArrow);
                this.titleView = findViewById(R.id.track_add_start);
                this.subtitleView = findViewById(R.id.trackName);
                ((ShimmerFrameLayout) findViewById(R.id.trackDetail)).startShimmer();
                this.iconView.setOnClickListener(new CancelClickListener(this));
                ((ImageView) this.dataOrView).setOnClickListener(new ConfirmClickListener(this));
                Track track = (Track) this.payload;
                // With a null Track the name, title and artwork views keep their layout defaults;
                // the artists are joined into one string by AppUtils.joinArtistNames.
                if (track != null) {
                    this.subtitleView.setText(AppUtils.joinArtistNames(track.getArtists()));
                    this.titleView.setText(track.getTitle());
                    GlideImageLoader.loadImage(MyApplication.appContext, track.getImage(), (ImageView) this.detailView, null);
                }
                AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), this.activity.getString(R.string.download_submit_label));
                break;
        }
    }
}

/*
 * Shows an app-update prompt built from an UpdateInfo, with a message, an optional HTML change
 * list, and install, remind and close controls. The constructor copies the needed values out of
 * the info, and onCreate binds the views, fills them and attaches the listeners. Calls to dismiss
 * go through the override, which closes the window and then runs the exit task handed in by the
 * splash screen.
 */
package dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.activities.SplashExitTask;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.UpdateInfo;

//نمایش صفحه آپدیت
public final class AppUpgradeDialog extends Dialog {
    public final FragmentActivity activity;
    /**
     * Declared as a PendingAction but given the SplashExitTask; it runs once for each call to
     * dismiss.
     */
    public final SplashScreenActivity.PendingAction dismissCallback;
    public final String version, title, message, changesHtml;
    public final boolean hideRemind; // اگر true باشد انصراف دیده نمی شود
    public TextView installButton, remindButton, messageText, changesDescriptionText;
    public ImageView closeImage;
    public LinearLayout changesLayout;
    public ImageView arrowImage;

    public AppUpgradeDialog(SplashScreenActivity activity, UpdateInfo info, SplashExitTask exitTask) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
        dismissCallback = exitTask;
        version = info.getUrl();
        title = info.getHeader();
        message = info.getMessage();
        changesHtml = info.getChangesDescription();
        // When the update is forced, onCreate hides the remind button and leaves the install
        // button and the close image.
        hideRemind = info.isForceUpdate();
    }

    @Override
    public void dismiss() {
        // The window closes before the exit task runs, so the task starts with the dialog already
        // gone. A second dismiss call would run the task again.
        super.dismiss();
        dismissCallback.run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_upgrade_dialog);

        installButton = findViewById(R.id.txt_install);
        remindButton = findViewById(R.id.txt_remind);
        messageText = findViewById(R.id.txt_message);
        changesDescriptionText = findViewById(R.id.txt_changes_description);
        closeImage = findViewById(R.id.img_close);
        changesLayout = findViewById(R.id.ll_changesNewV);
        arrowImage = findViewById(R.id.img_arrow);

        closeImage.setOnClickListener(new CancelClickListener(this));
        messageText.setText(message);
        // Visibility is set in both branches instead of relying on the layout default, so only the
        // forced-update flag decides it.
        if (hideRemind)
            remindButton.setVisibility(View.GONE);
        else
            remindButton.setVisibility(View.VISIBLE);
        // Only null hides the change list. An empty string still shows the layout, with no text in
        // it.
        if (changesHtml != null) {
            changesLayout.setVisibility(View.VISIBLE);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
            // devices use the single-argument form.
            changesDescriptionText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(changesHtml, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(changesHtml));
        } else
            changesLayout.setVisibility(View.GONE);
        installButton.setOnClickListener(new ExitClickListener(this));
        remindButton.setOnClickListener(new DismissClickListener(this));
        changesLayout.setOnClickListener(new ToggleClickListener(this));
        // Header setup needs the window's root view, which holds the inflated layout only after
        // setContentView above.
        View decorView = getWindow().getDecorView();  //setup header location
        AppUtils.setupHeader(this, decorView.getRootView(), title);

    }

}

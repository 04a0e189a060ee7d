/*
 * Click handler on FanumNoticeDialog's title view; dismissing through it also fires that dialog's
 * DismissListener, because its dismiss override calls it.
 */
package app.dialog2;

import android.view.View;

public final class NoticeCloseClickListener implements View.OnClickListener {

    public final FanumNoticeDialog dialog;

    public NoticeCloseClickListener(FanumNoticeDialog fanumNoticeDialog) {
        this.dialog = fanumNoticeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Handles a tap on a quality option. Options flagged useDialog open a selection flow through the
 * owner's fragment activity. Otherwise the owning QualitySelectionDialog decides between download
 * quality (sourceType 66) and stream quality. It dismisses when the choice matches the saved
 * preference, and otherwise sends the choice to the API while a loader is shown.
 */
package app.ui.lists;

import android.view.View;

import app.callback.ResponseHandler;
import app.callbacks.AppUtils;
import app.dialogs2.DialogActionCallback;
import app.dialogs2.DownloadQualitySaver;
import app.dialogs2.QualitySelectionDialog;
import app.model.QualityChoice;
import app.ui.ValueListener;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.UserResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class QualityClickListener implements View.OnClickListener {
    public final QualityChoice item;
    public final MultiViewAdapter owner;

    public QualityClickListener(MultiViewAdapter multiViewAdapter, QualityChoice qualityChoice) {
        this.owner = multiViewAdapter;
        this.item = qualityChoice;
    }

    @Override
    public void onClick(View view) {
        QualityChoice qualityChoice = this.item;
        if (qualityChoice.useDialog) {
            MultiViewAdapter multiViewAdapter = this.owner;
            com.bumptech.glide.d.O0((androidx.fragment.app.FragmentActivity) multiViewAdapter.fragmentOrContext, null, "SELECT_DOWNLOAD_OR_STREAM_QUALITY", null);
            return;
        }
        // owner.context must be a DownloadQualitySaver; its owner field supplies the dialog.
        QualitySelectionDialog qualitySelectionDialog = ((DownloadQualitySaver) this.owner.context).owner;
        if (qualitySelectionDialog.sourceType == 66) {
            String str = qualityChoice.id;
            // The download path compares ids as strings; an unchanged choice is passed to the
            // settings target's onText, and the dialog closes without a request.
            if (!str.equals(qualitySelectionDialog.prefs.getDownloadQuality())) {
                Call<ApiResponse<UserResponse>> user = ApiClient.getApiService().setDownloadQuality(str);
                DownloadQualitySaver downloadQualitySaver = new DownloadQualitySaver(qualitySelectionDialog);
                AppUtils.toggleLottieLoader(qualitySelectionDialog.dialogView, true);
                // The request is sent through enqueueIfOnline, with a ResponseHandler of kind 12
                // wrapping a new DownloadQualitySaver for this dialog.
                AppUtils.enqueueIfOnline(user, new ResponseHandler(12, qualitySelectionDialog, downloadQualitySaver), qualitySelectionDialog.activity);
                return;
            } else {
                ((ValueListener) qualitySelectionDialog.settingsController.target).onText(str);
                qualitySelectionDialog.dismiss();
                return;
            }
        }
        // The stream path parses the id as an int, so a non-numeric id throws
        // NumberFormatException; a match with the saved stream quality only dismisses the dialog.
        if (Integer.parseInt(qualityChoice.id) == qualitySelectionDialog.prefs.getStreamQuality()) {
            qualitySelectionDialog.dismiss();
            return;
        }
        Call<ApiResponse<UserResponse>> userProfile = ApiClient.getApiService().setStreamingQuality(qualityChoice.id);
        DialogActionCallback dialogActionCallback = new DialogActionCallback(qualitySelectionDialog, 4);
        AppUtils.toggleLottieLoader(qualitySelectionDialog.dialogView, true);
        AppUtils.enqueueIfOnline(userProfile, new ResponseHandler(12, qualitySelectionDialog, dialogActionCallback), qualitySelectionDialog.activity);
    }
}

/*
 * Handles a tap on one quality option. A premium option opens the plan screen. In the sheet's type
 * 66 mode the tap is compared with the stored download quality; in any other mode it is compared
 * with the stored streaming quality. A changed value is sent to the API while the sheet view shows
 * a centred loading state, and a QualityCallback wrapping a download or streaming listener handles
 * the reply. An unchanged value makes no request.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import retrofit2.Call;
import app.ui.DialogLauncher;
import app.models.QualityItem;
import net.welretro.android.struct.UserWrapper;
import network.ApiClient;
import network.ApiResponse;
import sheets.DownloadQualityListener;
import sheets.QualityCallback;
import sheets.QualitySheet;
import sheets.SettingsListener;
import sheets.StreamingQualityListener;

public final class QualityOptionClickListener implements View.OnClickListener{
    public final QualityAdapter adapter;
    public final QualityItem quality;
    public QualityOptionClickListener(QualityAdapter adapter, QualityItem quality){
        this.adapter = adapter;
        this.quality = quality;
    }

    @Override
    public void onClick(View v) {
        if (quality.premium){
            app.util.AppUtils.openPlan(adapter.activity, null);
        } else {
            // The adapter's listener must be a SettingsListener, or this cast throws; the
            // QualitySheet it holds supplies the type, preferences, view and activity.
            QualitySheet sheet = ((SettingsListener) adapter.listener).listener;
            int flag = sheet.type;
            String target = quality.value;
            if (flag == 66){
                String current = sheet.userPrefs.getDownloadQuality();
                // The same download quality sends no request: the type listener, when present,
                // gets the value, and the sheet is dismissed at once.
                if (!target.equals(current)) {
                    Call<ApiResponse<UserWrapper>> call = ApiClient.getApi().setDownloadQuality(target);
                    DownloadQualityListener callback = new DownloadQualityListener(sheet);
                    AppUtils.setAlphaCenterLoading(sheet.view, true);
                    AppUtils.executeRequest(call, new QualityCallback(sheet,callback), sheet.activity);
                } else {
                    // The sheet's typeCallback must be a DialogLauncher.TypeDialogHolder; its
                    // typeListener may be null, which is why it is checked.
                    DialogLauncher.TypeDialogListener cb = ((DialogLauncher.TypeDialogHolder) sheet.typeCallback).typeListener;
                    if (cb != null) cb.onNameSet(target);
                    sheet.dismiss();
                }
            } else {
                // The option value must be a decimal integer or parseInt throws. For example,
                // target "320" against a stored 160 sends a request; with nothing stored, the
                // comparison uses 96.
                int value = Integer.parseInt(target);
                int baseline = Integer.parseInt("96");
                if (value != sheet.userPrefs.userPrefs.getInt("STREAMING_QUALITY", baseline)){
                    Call<ApiResponse<UserWrapper>> call = ApiClient.getApi().setStreamingQuality(target);
                    StreamingQualityListener callback = new StreamingQualityListener(sheet);
                    AppUtils.setAlphaCenterLoading(sheet.view, true);
                    AppUtils.executeRequest(call, new QualityCallback(sheet,callback), sheet.activity);
                    // Returning here leaves the sheet open while the request runs; an unchanged
                    // streaming value falls through and dismisses it immediately.
                    return;
                }
                sheet.dismiss();
            }
        }
    }
}

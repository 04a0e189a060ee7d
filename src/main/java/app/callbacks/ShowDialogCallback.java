/*
 * Shows the survey dialog when the server's reply sets the show-dialog flag.
 */
package app.callbacks;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.DialogFlag;
import retrofit2.Call;
import retrofit2.Response;
import dialogs.SurveyDialog;
import network.ApiCallback;
import network.ApiResponse;

public final class ShowDialogCallback extends ApiCallback<ApiResponse<DialogFlag>> {
    public final MainActivity activity;

    public ShowDialogCallback(MainActivity activity) { this.activity = activity; }

    @Override
    public void handleSuccess(Call<ApiResponse<DialogFlag>> call, Response<ApiResponse<DialogFlag>> response) {
        setLoading(false);
        boolean showDialog = response.body().getResult().isShowDialog();
        // Showing a dialog attached to a destroyed activity fails at runtime, so in that case the
        // flag is dropped and no dialog appears.
        if (showDialog && !activity.isDestroyed()) {
            SurveyDialog dialog = new SurveyDialog(activity);
            dialog.show();
        }
    }
}

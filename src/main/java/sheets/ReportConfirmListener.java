package sheets;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.struct.ReportResponse;
import net.welretro.android.struct.SyncableItem;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;
import network.ApiCallback;
import net.welretro.android.struct.ApiResponse;
import utils.AppUtils;

/**
 * Sends a lyric report once the user confirms it in the dialog a report option opened. The sheet
 * supplies the track; the report's id is the report type. A track without lyrics sends nothing.
 */
public final class ReportConfirmListener implements dialogs.ConfirmationDialog.ConfirmationListener {
    public final ReportSheet2 sheet;
    public final SyncableItem report;

    public ReportConfirmListener(ReportSheet2 sheet, SyncableItem report) {
        this.sheet = sheet;
        this.report = report;
    }

    @Override
    public void onPositive() {
        Track track = sheet.getTrack();
        if (track == null || track.getLyrics() == null) {
            sheet.dismiss();
            return;
        }
        AppUtils.setAlphaCenterLoading(sheet.getView(), true);
        ApiClient.getApiService()
                .reportLyric(String.valueOf(track.getId()), report.getSyncId(),
                        track.getLyrics().getLyricId(), track.convertIsDemoInInteger())
                .enqueue(new SentCallback(sheet));
    }

    @Override
    public void onNegative() {
    }

    /**
     * On success the sheet closes and the server's message is shown; otherwise only the loading
     * overlay goes and the sheet stays open.
     */
    public static final class SentCallback extends ApiCallback<ApiResponse<ReportResponse>> {
        public final ReportSheet2 sheet;

        public SentCallback(ReportSheet2 sheet) {
            this.sheet = sheet;
            this.activity = sheet.activity;
        }

        @Override
        public void handleEmptyResponse(Call<ApiResponse<ReportResponse>> call, Response<ApiResponse<ReportResponse>> response) {
            super.handleEmptyResponse(call, response);
            AppUtils.setAlphaCenterLoading(sheet.getView(), false);
        }

        @Override
        public void showError(String errorMessage) {
            AppUtils.setAlphaCenterLoading(sheet.getView(), false);
        }

        @Override
        public void handleSuccess(Call<ApiResponse<ReportResponse>> call, Response<ApiResponse<ReportResponse>> response) {
            AppUtils.setAlphaCenterLoading(sheet.getView(), false);
            sheet.dismiss();
            AppUtils.showToast(sheet.activity, response.body().getResult().getMessage());
        }
    }
}

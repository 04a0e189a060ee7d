package limits;

import app.ui.DownloadLimitBinder;
import limit.LimitInfo;
import net.welretro.android.R;
import utils.AppUtils;

/**
 * The download limits the older download loop shows.
 */
public final class DownloadLimits {
    private DownloadLimits() {
    }

    /** The daily limit, with the message of the stored "download_per_day" limitation. */
    public static LimitInfo dailyLimit() {
        String title = AppUtils.getStringRes(R.string.downloadLimitationError);
        String message = DownloadLimitBinder.findDownloadLimit("download_per_day").getDialogMessage();
        return new LimitInfo(R.drawable.ic_download_limit, title, message);
    }
}

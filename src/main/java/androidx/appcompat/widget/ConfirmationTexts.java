package androidx.appcompat.widget;

import models.DemoDialogInfo;
import net.welretro.android.R;
import utils.AppUtils;

/**
 * The app's confirmation texts for dialogs; it is the app's own code, not AppCompat's.
 */
public final class ConfirmationTexts {
    private ConfirmationTexts() {}

    /**
     * The confirmation asked before a collection is deleted, naming the collection.
     */
    public static DemoDialogInfo deleteCollection(String title) {
        return new DemoDialogInfo(AppUtils.getStringRes(R.string.delete_collection),
                String.format(AppUtils.getStringRes(R.string.delete_collection_message), title), AppUtils.getStringRes(R.string.cancel),
                AppUtils.getStringRes(R.string.delete), R.drawable.ic_delete, true);
    }

    /**
     * The confirmation asked before a reply that was typed but not sent is thrown away.
     */
    public static DemoDialogInfo discardReply() {
        return new DemoDialogInfo(AppUtils.getStringRes(R.string.discard_reply),
                AppUtils.getStringRes(R.string.discard_reply_message), AppUtils.getStringRes(R.string.cancel),
                AppUtils.getStringRes(R.string.discard), R.drawable.ic_delete, true);
    }
}

package app.player;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.database.CollectionDao;
import app.ui.MultiCallbackAdapter;

import android.view.View;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Reel;

/**
 * Shares a reel in one of two ways, chosen by the app config. With reel sharing enabled it
 * disables the share card, shows the loading view and runs a CollectionDao task for the reel id
 * and type "reel", whose result goes to a MultiCallbackAdapter on this holder. Otherwise it builds
 * a text from localized strings, the reel title and the config's offline share text, and hands it
 * to AppUtils.shareText.
 */
public final class ReelShareClickListener implements View.OnClickListener {

    public final Reel reel;
    public final ReelViewHolder holder;

    public ReelShareClickListener(ReelViewHolder holder, Reel reel) {
        this.holder = holder;
        this.reel = reel;
    }

    @Override
    public void onClick(View view) {
        ReelViewHolder holder = this.holder;
        BaseActivity baseActivity = holder.activity;

        boolean isEnableShared = AppDataUtils.getAppConfig().isEnableReelShare();
        Reel reel = this.reel;

        if(isEnableShared) {
            // The card is disabled and the menu icon hidden while the task runs, which blocks
            // repeat taps; nothing here turns them back.
            holder.shareCard.setEnabled(false);
            holder.loadingView.show();
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.menuIconView.setVisibility(View.INVISIBLE);

            CollectionDao dao = new CollectionDao(baseActivity.activity);
            dao.itemId = String.valueOf(reel.getId());
            dao.itemType = "reel";
            dao.listener = new MultiCallbackAdapter(holder, 24);
            dao.execute();
        } else {

            String shareSubject = AppUtils.getLocalizedString(R.string.shareText);
            // Example: for title Song the text is the share string, then "  '' Song '' ", the
            // profile string and the offline text, joined with no separators.
            String shareContent = "  '' " + reel.getTitle() + " '' " + AppUtils.getLocalizedString(R.string.ticket_viewProfile);
            shareContent = shareContent + AppDataUtils.getAppConfig().getOfflineShareReelText();

            StringBuilder sb = new StringBuilder();
            sb.append(shareSubject);
            sb.append(shareContent);

            AppUtils.shareText(baseActivity.activity, sb.toString());
        }

    }
}

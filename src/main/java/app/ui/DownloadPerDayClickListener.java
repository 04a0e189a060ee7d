/*
 * Click handler that passes the binder's activity and the download-per-day limit key to
 * com.bumptech.glide.d.O0, with null for the other two arguments.
 */
package app.ui;

import android.view.View;

import app.callbacks.LimitationViewBinder;

public final class DownloadPerDayClickListener implements View.OnClickListener
{
    public final LimitationViewBinder owner;

    public DownloadPerDayClickListener(LimitationViewBinder bind)
    {
        owner = bind;
    }

    @Override
    public void onClick(View view)
    {
        com.bumptech.glide.d.O0(owner.activity, null, "DOWNLOAD_PER_DAY_IN_DOWNLOAD_MANAGER", null);
    }
}

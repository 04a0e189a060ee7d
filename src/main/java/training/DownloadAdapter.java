/*
 * Shows DownloadItem rows with a title, an image and a progress bar. Binding a downloading item
 * starts a ProgressAnimationRunnable on a main-looper Handler and keeps both in the holder, so a
 * rebind can cancel it first. That runnable reaches back into items and listener here, removing
 * the first row each time a bar fills.
 */
package training;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import app.ui.GlideImageLoader;

import ui.AppAction;

import net.welretro.android.R;

import model.DownloadItem;

public final class DownloadAdapter extends RecyclerView.Adapter {
    public final ArrayList<DownloadItem> items;
    public final Context context;
    public final DownloadCallback listener;

    /**
     * The listener is taken as an AppAction and stored as a DownloadCallback, and
     * ProgressAnimationRunnable later casts it back to AppAction.
     */
    public DownloadAdapter(ArrayList items, FragmentActivity context, AppAction listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        DownloadItem item = this.items.get(position);
        downloadViewHolder.titleView.setText(item.title);
        // The constructor only accepts a FragmentActivity, so this cast holds.
        GlideImageLoader.loadImage((FragmentActivity) this.context, item.imageUrl, downloadViewHolder.imageView, null);
        ProgressBar progressBar = downloadViewHolder.progressBar;
        if (downloadViewHolder.progressRunnable != null) {
            downloadViewHolder.progressHandler.removeCallbacks(downloadViewHolder.progressRunnable);
            downloadViewHolder.progressRunnable = null;
        }
        // Every bind of a downloading item starts a new runnable on the main looper after 100 ms.
        // Rebinding a row first cancels the runnable it already had.
        if (item.downloading) {
            Handler uiHandler = new Handler(Looper.getMainLooper());

            // The progress count lives in a one-element array that starts at 0, so each run of the
            // same runnable can raise it. The bind-time position decides the tick delay.
            Runnable progressRunnable = new ProgressAnimationRunnable(this, progressBar, new int[]{0}, position, uiHandler);
            downloadViewHolder.progressHandler = uiHandler;
            downloadViewHolder.progressRunnable = progressRunnable;
            uiHandler.postDelayed(progressRunnable, 100L);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view comes from J_2.g with download_training_layout and a false flag.
        View view = J_2.g(parent, R.layout.download_training_layout, parent, false);
        return new DownloadViewHolder( view);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView titleView;
        public final ImageView imageView;
        /**
         * Together with progressRunnable, this tracks the pending animation; both are null when
         * the row has none.
         */
        private Handler progressHandler;
        private Runnable progressRunnable;


        public DownloadViewHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressbar);
            this.titleView = view.findViewById(R.id.txt_musicTitle);
            this.imageView = view.findViewById(R.id.img_trackImage);
        }
    }

    /**
     * Declares no methods; it only types the stored listener.
     */
    public interface DownloadCallback {
    }
}

/*
 * Handles the result of uploading one ticket attachment. On a successful response, unless the
 * controller's uploading flag is set, it marks the Media uploaded and swaps the row's progress bar
 * for the done icon. It then moves the controller's uploadIndex on, starts the next upload, shows
 * the file size and recolours the row's text. onMessage and onSuccessWithoutBody return the row to
 * the uploading state through showUploadingState.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.lists.LoadingViewHolder;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Media;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class UploadCallback extends ApiCallback
{
    public final TicketAttachmentController owner;
    public final LoadingViewHolder holder;
    public final Media media;
    public final ImageView doneIcon;
    public final int position;
    public final ProgressBar progressBar;

    public UploadCallback(TicketAttachmentController bind, Media media, ProgressBar progressBar, ImageView imageView, int i, LoadingViewHolder loadingViewHolder)
    {
        super();
        owner = bind;
        this.media = media;
        this.progressBar = progressBar;
        doneIcon = imageView;
        position = i;
        holder = loadingViewHolder;
    }

    @Override
    public final void onApiSuccess(Call call, Response response)
    {
        int i = 0;
        // stopLoading runs before the uploading check, so it happens even when the rest is
        // skipped.
        stopLoading(false);
        TicketAttachmentController TicketAttachmentController = owner;
        if (!TicketAttachmentController.uploading)
        {
            media.setUploaded(true);
            progressBar.setVisibility(8);
            doneIcon.setVisibility(0);
            // Uploads chain one after another: finishing position 2 sets uploadIndex to 3 and
            // calls uploadNext(3).
            int j = position + 1;
            TicketAttachmentController.uploadIndex = j;
            TicketAttachmentController.uploadNext(j);
            String label = TicketAttachmentController.getFileSizeLabel(media);
            LoadingViewHolder loadingViewHolder = holder;
            TextView textview = loadingViewHolder.durationText;
            ViewGroup viewgroup = loadingViewHolder.infoContainer;
            // The same size label is written to both durationText and moreText.
            textview.setText(label);
            loadingViewHolder.moreText.setText(label);
            // Only direct TextView children of infoContainer are recoloured; views nested deeper
            // keep their colour.
            for (; i < viewgroup.getChildCount(); i++)
            {
                View childAt = viewgroup.getChildAt(i);
                if (childAt instanceof TextView)
                {
                    ((TextView)childAt).setTextColor(MyApplication.instance.getResources().getColor(2131099717));
                }
            }
        }
    }

    @Override
    public final void onMessage(String s)
    {
        // The message is ignored while the controller's uploading flag is set.
        if (owner.uploading)
        {
            return;
        } else
        {
            TicketAttachmentController.showUploadingState(owner, position, holder);
            return;
        }
    }

    @Override
    public final void onSuccessWithoutBody(Call call, Response response)
    {
        // Base handling runs first; the row is then reset regardless of the uploading flag.
        super.onSuccessWithoutBody(call, response);
        TicketAttachmentController.showUploadingState(owner, position, holder);
    }
}

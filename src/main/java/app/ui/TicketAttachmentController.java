/*
 * Manages a ticket's file attachments: picking them through a MediaPicker limited by the
 * ticket-file settings, removing entries, uploading them one at a time and then completing the
 * ticket. Picked media sit in selectedMedia, and each entry's row is found in recyclerView by the
 * same index. uploadNext walks the list from uploadIndex, and showUploadingState moves the index
 * on and calls it again. At the end it either reports failure through TicketCallback or sends
 * completeTicket. ticketId goes into every upload and the completion, so it must be set before
 * uploading.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.callbacks.AppUtils;
import app.dialogs2.TicketRepliesDialog;
import app.media.MediaPicker;
import app.ui.lists.LoadingViewHolder;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Media;
import net.welretro.android.struct.entities.TicketFiles;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.LongTimeoutApiClient;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public final class TicketAttachmentController {
    public final NestedScrollView scrollView;
    public final LinearLayout attachmentsContainer;
    public final ImageView addButton;
    public final TextView countText;
    public final RecyclerView recyclerView;
    /**
     * Index i of this list is also adapter position i and, in the upload code, child view i of
     * recyclerView.
     */
    public final ArrayList selectedMedia = new ArrayList();
    public final MediaPicker uploadConfig;
    /** The names the picker callbacks (MultiCallbackAdapter) read: uploadConfig, selectedMedia, scrollView. */
    public final MediaPicker picker;
    /**
     * Field initializers run in order, so mediaList refers to the same list object as
     * selectedMedia and sees every change made through it.
     */
    public final ArrayList mediaList = selectedMedia;
    public final View contentView;
    public final TicketCallback callbacks;
    public Call submitCall;
    public Call uploadCall;
    public int ticketId;
    /**
     * While true, uploadNext returns at once and UploadProgressListener ignores updates.
     */
    public boolean uploading;
    /**
     * Position that uploadNext works on; reset to 0 when a run ends with a valid item left
     * unuploaded.
     */
    public int uploadIndex;
    /**
     * Gates removeMedia; uploadNext sets it to true again when it reaches the end of the list.
     */
    public boolean enabled;
    public final FragmentActivity activity;
    public final Fragment fragment;

    public TicketAttachmentController(final BaseActivity activity, final TicketRepliesDialog ticketRepliesDialog, RecyclerView recyclerView, final TicketCallback callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.fragment = ticketRepliesDialog;
        this.recyclerView = recyclerView;
        this.enabled = true;
        // Picker results come back through a MultiCallbackAdapter bound to this controller. The
        // ticket-file settings supply the allowed formats, the maximum size as maxValue and the
        // allowed count as minValue.
        this.uploadConfig = new MediaPicker(activity, ticketRepliesDialog, new MultiCallbackAdapter(this, 5));
        final TicketFiles ticketFiles = app.cursor.AppUtils.getTicketFiles();
        final MediaPicker uploadConfig = this.uploadConfig;
        this.picker = uploadConfig;
        uploadConfig.allowedFormats = ticketFiles.getAllowedFormats();
        uploadConfig.maxValue = ticketFiles.getAllowedMaxSize();
        uploadConfig.minValue = ticketFiles.getAllowedCount();
        // Without a dialog, the views come from the activity window's root; with one, its view
        // must already exist, since getView() is used directly.
        final View root = ticketRepliesDialog != null ? ticketRepliesDialog.getView() : activity.getWindow().getDecorView().getRootView();
        this.addButton = root.findViewById(R.id.attachment_add_button);
        this.countText = root.findViewById(R.id.files_count_text);
        this.attachmentsContainer = root.findViewById(R.id.attachments_container);
        this.scrollView = root.findViewById(R.id.reply_attachments_scroll);
        this.contentView = this.scrollView;
        this.addButton.setOnClickListener(new HideOnClickListener(this));
        this.countText.setText(String.format(AppUtils.getLocalizedString(R.string.x_files), app.cursor.AppUtils.getTicketFiles().getAllowedCount()));
    }

    /** The name the add ticket screen's attachment list uses for removeMedia. */
    public final void removeFile(final int n) {
        removeMedia(n);
    }

    /**
     * n must be a valid index, or ArrayList.remove throws. The entry is removed before
     * notifyItemRemoved so the adapter already sees the smaller list. The container stays visible
     * only while the count is at least the allowed count: with 3 allowed, going from 3 entries to
     * 2 hides it.
     */
    public final void removeMedia(final int n) {
        if (!this.enabled) {
            return;
        }
        final RecyclerView recyclerView = this.recyclerView;
        this.selectedMedia.remove(n);
        recyclerView.getAdapter().notifyItemRemoved(n);
        this.setContainerVisible(this.selectedMedia.size() >= app.cursor.AppUtils.getTicketFiles().getAllowedCount());
        if (this.selectedMedia.size() != 0) {
            // Posted, so the runnable runs later on the UI thread instead of during this removal;
            // skipped once the list is empty.
            recyclerView.post(new RefreshRunnable(this, 1));
        }
        this.callbacks.onStarted();
    }

    /**
     * Stops at the first invalid entry with a single invalid_file toast, shown through the
     * fragment's activity when a fragment exists; an empty list gives false.
     */
    public final boolean hasInvalidMedia() {
        for (final Media media : (ArrayList<Media>) this.selectedMedia) {
            if (media.isFileFormatOrSizeInvalid()) {
                final String localizedString = AppUtils.getLocalizedString(R.string.invalid_file);
                final Fragment fragment = this.fragment;
                AppUtils.showToast((fragment == null) ? this.activity : fragment.getActivity(), localizedString);
                return true;
            }
        }
        return false;
    }

    public final void setContainerVisible(final boolean b) {
        if (b) {
            this.attachmentsContainer.setVisibility(0);
            return;
        }
        this.attachmentsContainer.setVisibility(8);
    }

    public final void updateUploadIcons(final boolean b) {
        final ArrayList selectedMedia = this.selectedMedia;
        if (selectedMedia.size() != 0) {
            for (int i = 0; i < selectedMedia.size(); ++i) {
                final RecyclerView recyclerView = this.recyclerView;
                // Row i is taken as child view i, which holds only while every row is laid out in
                // list order.
                final ImageView imageView = (ImageView)((LoadingViewHolder)recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).itemView.findViewById(R.id.attachment_controls_button);
                if (!((Media)selectedMedia.get(i)).isUploaded()) {
                    if (b) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ic_upload));
                    }
                    else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ic_remove));
                    }
                }
            }
        }
    }

    /**
     * Starts at most one upload per call. The entry read is the one at uploadIndex, not n; the
     * recursive call and showUploadingState both pass uploadIndex as n, which keeps the two equal.
     */
    public final void uploadNext(final int n) {
        if (this.uploading) {
            return;
        }
        final ArrayList selectedMedia = this.selectedMedia;
        if (n < selectedMedia.size()) {
            final Media media = (Media)selectedMedia.get(this.uploadIndex);
            if (this.uploading) {
                return;
            }
            if (!media.isUploaded() && !media.isFileFormatOrSizeInvalid()) {
                final RequestBody create = RequestBody.create(MultipartBody.FORM, String.valueOf(this.ticketId));
                final int uploadIndex = this.uploadIndex;
                final RecyclerView recyclerView = this.recyclerView;
                final LoadingViewHolder loadingViewHolder = (LoadingViewHolder)recyclerView.getChildViewHolder(recyclerView.getChildAt(uploadIndex));
                final View subtitleText = loadingViewHolder.subtitleText;
                final View actions = loadingViewHolder.actions;
                final View infoContainer = loadingViewHolder.infoContainer;
                final TextView durationText = loadingViewHolder.durationText;
                final TextView countText = loadingViewHolder.countText;
                final TextView moreText = loadingViewHolder.moreText;
                final ProgressBar progress = loadingViewHolder.progress;
                final ImageView placeholder = loadingViewHolder.placeholder;
                final File file = new File(media.getPath());
                actions.setVisibility(0);
                progress.setVisibility(0);
                infoContainer.setVisibility(0);
                countText.setVisibility(8);
                subtitleText.setVisibility(8);
                countText.setText("");
                durationText.setText(getFileSizeLabel(media));
                // The file goes as the multipart part named file, beside the ticket id form field.
                // Its body is wrapped in a ProgressRequestBody given this row's
                // UploadProgressListener.
                this.uploadCall = LongTimeoutApiClient.getApiService().addTicketFile(create, MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, new UploadProgressListener(this, progress, moreText, media))));
                // Returning here leaves the next entry to a later uploadNext call, such as the one
                // showUploadingState makes.
                AppUtils.enqueueIfOnline(this.uploadCall, new UploadCallback(this, media, progress, placeholder, n, loadingViewHolder), this.activity);
                return;
            }
            // Uploaded or invalid entries are skipped by recursion: with [uploaded, invalid,
            // pending], uploadNext(0) moves to 1, then to 2, and uploads entry 2.
            this.uploadIndex = n + 1;
            this.uploadNext(this.uploadIndex);
        }
        else if (!this.uploading) {
            // At the end, removal is allowed again. A valid but unuploaded entry means the run
            // failed: uploadIndex goes back to 0, listeners get onFinished then onFailed, and no
            // completion is sent. Invalid entries never block completion, and an empty list
            // completes at once.
            this.enabled = true;
            if (selectedMedia.size() != 0) {
                for (final Media media2 : (ArrayList<Media>) selectedMedia) {
                    if (!media2.isFileFormatOrSizeInvalid() && !media2.isUploaded()) {
                        this.uploadIndex = 0;
                        final TicketCallback callbacks = this.callbacks;
                        callbacks.onFinished();
                        callbacks.onFailed();
                        return;
                    }
                }
            }
            final RequestBody create2 = RequestBody.create(MultipartBody.FORM, String.valueOf(this.ticketId));
            this.submitCall = ApiClient.getApiService().completeTicket(create2);
            AppUtils.enqueueIfOnline(this.submitCall, new SplashDialogTask(this, 5), this.activity);
        }
    }

    public static void showUploadingState(final TicketAttachmentController ticketAttachmentController, final int n, final LoadingViewHolder loadingViewHolder) {
        loadingViewHolder.countText.setText(AppUtils.getLocalizedString(R.string.uploading));
        loadingViewHolder.countText.setVisibility(0);
        loadingViewHolder.image.setImageDrawable(ContextCompat.getDrawable(MyApplication.appContext, R.drawable.ic_upload));
        // uploadIndex is set before uploadNext is called because uploadNext reads the entry at
        // uploadIndex.
        ticketAttachmentController.uploadIndex = n + 1;
        loadingViewHolder.infoContainer.setVisibility(8);
        loadingViewHolder.progress.setVisibility(8);
        ticketAttachmentController.uploadNext(ticketAttachmentController.uploadIndex);
    }

    public static void setHighlight(final View view, final boolean b) {
        if (b) {
            view.setBackground(MyApplication.appContext.getDrawable(R.drawable.rounded_card_hlight));
            return;
        }
        view.setBackground(MyApplication.appContext.getDrawable(R.drawable.rounded_card));
    }

    /**
     * Size in mebibytes, truncated to five characters rather than rounded: 1,500,000 bytes is
     * 1.430511474609375 and shows as 1.430. Anything up to 0.01 shows as 0.01, including a missing
     * file, whose File.length() is 0.
     */
    public static String getFileSizeLabel(final Media media) {
        double length = new File(media.getPath()).length() / 1024.0 / 1024.0;
        String s;
        if (length <= 0.01) {
            s = "0.01";
        }
        else {
            final String sizeText = String.valueOf(length);
            s = sizeText.substring(0, Math.min(5, sizeText.length()));
        }
        return String.format(AppUtils.getLocalizedString(R.string.size_in_mb), s);
    }

    /**
     * Returns null when the input is acceptable. Length 0 is reported as required for every type.
     * Otherwise a ticket description needs 15 characters and a ticket subject or reply description
     * needs 3, so a 2-character subject fails, and unknown types pass. s must not be null when n
     * is not 0, because a switch on a null String throws NullPointerException.
     */
    public static String getValidationMessage(final int n, final String s) {
        if (n == 0) {
            return AppUtils.getLocalizedString(R.string.is_required);
        }
        final String o = null;
        String s2 = null;
        switch (s) {
            default: {
                s2 = o;
                break;
            }
            case "add_ticket_desc_input_type": {
                s2 = o;
                if (n < 15) {
                    s2 = AppUtils.getLocalizedString(R.string.ticket_desc_len_error);
                    break;
                }
                break;
            }
            case "add_ticket_subject_input_type": {
                if (n < 3) {
                    s2 = AppUtils.getLocalizedString(R.string.less_than_minimum_chars);
                    break;
                }
                s2 = o;
                break;
            }
            case "add_reply_desc_input_type": {
                s2 = o;
                if (n < 3) {
                    s2 = AppUtils.getLocalizedString(R.string.less_than_minimum_chars);
                    break;
                }
                break;
            }
        }
        return s2;
    }

    /**
     * Shows the progress of one attachment upload on its row: the bar takes the percentage and the
     * text the megabytes sent so far.
     */
    public static final class UploadProgressListener implements ProgressListener {
        public final TicketAttachmentController owner;
        public final ProgressBar progressBar;
        public final TextView sentText;
        public final Media media;

        public UploadProgressListener(TicketAttachmentController owner, ProgressBar progressBar, TextView sentText, Media media) {
            this.owner = owner;
            this.progressBar = progressBar;
            this.sentText = sentText;
            this.media = media;
        }

        /**
         * progress is a percentage: a 4,194,304-byte file at 25 sets the bar to 25 and the text to
         * 1.00. Locale.US keeps the decimal dot on every device locale, and here the size is
         * rounded to two places instead of truncated.
         */
        @Override
        public final void onProgress(int progress) {
            // Updates that arrive after the uploads were stopped are dropped.
            if (owner.uploading) {
                return;
            }
            progressBar.setProgress(progress);
            double sentMb = new File(media.getPath()).length() * (progress / 100.0) / 1024.0 / 1024.0;
            sentText.setText(String.format(AppUtils.getLocalizedString(R.string.size_in_mb), String.format(Locale.US, "%.2f", sentMb)));
        }
    }
}

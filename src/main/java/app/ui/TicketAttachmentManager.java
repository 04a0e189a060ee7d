/*
 * Manages the attachments picked for a ticket and shown in a RecyclerView, uploads them one at a
 * time, then asks the server to complete the ticket. The constructor wires an AttachmentValidator
 * and its pick handler, and finds the banner, count text and close button in the fragment's view
 * or the activity's window. uploadNext walks the files by index, continuing from inside each
 * upload callback. It skips files already uploaded or flagged cached, and a failed upload marks
 * its row and moves on. Past the last file it sends completeTicket only if every file is cached or
 * uploaded; otherwise it resets and notifies the listener. The files list, uploadIndex and the
 * cancelled flag are shared across these steps, and row i of the RecyclerView is assumed to show
 * file i.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.IntroductionStatus;
import net.welretro.android.struct.MediaFile;
import net.welretro.android.struct.TicketReplyData;
import net.welretro.android.webservice.Api;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.adapters.UploadAttachAdapter;
import app.res.ResourceCompat;
import okhttp3.OkHttpClient;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import network.ApiCallback;
import network.ApiClient;
import network.ApiHolder;
import network.ApiResponse;
import network.AuthInterceptor;

public final class TicketAttachmentManager {
    public final FragmentActivity activity;
    /**
     * Gates removeFile; set true on construction and again when an upload pass reaches the end of
     * the list.
     */
    public boolean active;
    /**
     * Checked at the start of uploadNext and in the showError and success callbacks; once true, no
     * further upload or completion request is started.
     */
    public boolean cancelled;
    public Call<ApiResponse<TicketReplyData>> completeCall;
    public final Fragment fragment;
    /**
     * Attachments in display order; position i must match the i-th child row, since rows are
     * looked up by child index.
     */
    public final ArrayList<MediaFile> files = new ArrayList<>();
    public final TicketAttachmentListener listener;
    public final RecyclerView recyclerView;
    /**
     * Sent as a form field with every file upload and with the completion request.
     */
    public int ticketId;
    public AttachmentValidator uploader;
    public Call<ApiResponse<IntroductionStatus>> uploadCall;
    /**
     * Position of the file being uploaded; set to index + 1 before each recursive uploadNext call,
     * and reset to 0 when a pass ends with files still not uploaded.
     */
    public int uploadIndex;
    public ImageView closeButton;
    public TextView countText;
    public LinearLayout maxFilesLayout;
    public NestedScrollView filesScroll;

    public interface TicketAttachmentListener {
        void onFilesChanged();
        void onFilesEmpty();
        void onTicketSubmitted(TicketReplyData data);
        void onUploadsFinished();

        /** The completion request ended, whatever its outcome. */
        default void onRequestFinished() {
            onUploadsFinished();
        }

        /** The completion request delivered the submitted ticket. */
        default void onReplyReceived(TicketReplyData data) {
            onTicketSubmitted(data);
        }

        /** Picked files were added to the list. */
        default void onChanged() {
            onFilesChanged();
        }
    }

    /** What FileRequestBody's progress steps update: the row's bar and size label, and the file sent. */
    public static class UploadProgressListener implements FileRequestBody.ProgressListener {
        public ProgressBar progressBar;
        public TextView sizeView;
        public MediaFile attachment;
    }

    /** The close button: hides the max-files banner. */
    public static final class CloseClickListener implements View.OnClickListener {
        public final TicketAttachmentManager owner;

        public CloseClickListener(TicketAttachmentManager owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.setMaxFileVisible(false);
        }
    }

    /** Writes the 1-based position labels into the upload rows after a removal. */
    public static final class ListRefreshRunnable implements Runnable {
        public final TicketAttachmentManager owner;

        public ListRefreshRunnable(TicketAttachmentManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            RecyclerView recyclerView = owner.recyclerView;
            // Only attached child views are relabelled, and child order is taken as list position.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                UploadAttachAdapter.UploadViewHolder holder =
                        (UploadAttachAdapter.UploadViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.fileCount.setText(String.valueOf(i + 1));
            }
        }
    }

    /**
     * Requires that the fragment, if given, already has its view, or else that the activity has a
     * window containing img_close, txt_fileAttachCount, ll_maxFileForAttach and
     * nested_filesAttach; otherwise the calls below throw NullPointerException.
     */
    public TicketAttachmentManager(FragmentActivity activity, Fragment fragment, RecyclerView recyclerView, TicketAttachmentListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.active = true;
        this.uploader = new AttachmentValidator(activity, fragment, new OwnerCallback(this));

        // The validator's picker gets a handler built on the same validator, and the validator
        // reports back to this manager through OwnerCallback.
        MediaPickResultHandler handler = new MediaPickResultHandler(this.uploader);
        this.uploader.picker.listener = handler;

        // With no fragment, views are searched in the activity's whole window hierarchy.
        View decorView = fragment != null ? fragment.getView() : activity.getWindow().getDecorView().getRootView();
        
        this.closeButton = decorView.findViewById(R.id.img_close);
        this.countText = decorView.findViewById(R.id.txt_fileAttachCount);
        this.maxFilesLayout = decorView.findViewById(R.id.ll_maxFileForAttach);
        this.filesScroll = decorView.findViewById(R.id.nested_filesAttach);

        this.closeButton.setOnClickListener(new CloseClickListener(this));

        // The stored max-ticket-files limit, for example 5, is substituted into the
        // invalidMediaCountError format.
        int maxFiles = AppUtils.getDatabase().getSettings().getMaxTicketFiles();
        String text = String.format(AppUtils.getStringRes(R.string.invalidMediaCountError), maxFiles);
        this.countText.setText(text);
    }

    /**
     * Treats file.title as a path and reports the size in MB, cut (not rounded) to five characters
     * of Double.toString, with a floor of 0.01; for example 3,500,000 bytes is 3.337860107421875,
     * shown as "3.337", and a missing or empty file (length 0) shows "0.01".
     */
    public static String getFileSizeLabel(MediaFile file) {
        File f = new File(file.title);
        double mb = ((double) f.length() / 1024.0) / 1024.0;
        String value = String.valueOf(mb);
        String format = mb <= 0.01 ? "0.01" : value.substring(0, Math.min(5, value.length()));
        return String.format(AppUtils.getStringRes(R.string.fileSizeInMb), format);
    }

    /**
     * Returns an error message, or null when the length is acceptable; zero is rejected for every
     * type, so a 10-character ticket description fails while a 10-character subject passes, and
     * unknown types accept any non-zero length.
     */
    public static String validateInput(int length, String type) {
        if (length == 0) return AppUtils.getStringRes(R.string.inputError);
        switch (type) {
            case "add_ticket_desc_input_type": return length < 15 ? AppUtils.getStringRes(R.string.minimumDescAddTicketLengthError) : null;
            case "add_reply_desc_input_type": return length < 3 ? AppUtils.getStringRes(R.string.minimumSubjectAddTicketLengthError) : null;
            case "add_ticket_subject_input_type": return length < 3 ? AppUtils.getStringRes(R.string.minimumSubjectAddTicketLengthError) : null;
            default: return null;
        }
    }

    public static void setErrorBorder(View view, boolean isError) {
        if (isError) view.setBackground(MyApplication.appContext.getDrawable(R.drawable.round_red_stroke_r5));
        else view.setBackground(MyApplication.appContext.getDrawable(R.drawable.round_gray2_stroke_r5));
    }

    /**
     * Does nothing unless active; index must be a valid list position or ArrayList.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeFile(int index) {
        if (!this.active) return;
        ArrayList<MediaFile> localFiles = files;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The list changes before notifyItemRemoved, following the RecyclerView rule that data
        // changes precede notification.
        localFiles.remove(index);
        adapter.notifyItemRemoved(index);
        
        // The banner stays shown while the remaining count is at or above the limit: with a limit
        // of 5, going from 6 files to 5 keeps it, going from 5 to 4 hides it.
        boolean isMax = localFiles.size() >= AppUtils.getDatabase().getSettings().getMaxTicketFiles();
        setMaxFileVisible(isMax);

        // Relabelling is posted to the view's queue so it runs after this call returns; with no
        // files left there are no rows to relabel.
        if (localFiles.size() != 0) {
            recyclerView.post(new ListRefreshRunnable(this));
        }
        listener.onFilesChanged();
    }

    /**
     * Returns true and shows a toast at the first file flagged cached; an empty list or no cached
     * files gives false.
     */
    public boolean checkInvalidFiles() {
        for (MediaFile file : files) {
            if (file.cached) {
                String msg = AppUtils.getStringRes(R.string.invalidFilesTicketErrorToast);
                AppUtils.showToast(fragment == null ? activity : fragment.getActivity(), msg);
                return true;
            }
        }
        return false;
    }

    /**
     * Assumes a laid-out row exists for every file at the same child index; uploaded files keep
     * their icon, others get the trash icon when isRemove and the attach icon otherwise.
     */
    public void updateRemoveIcons(boolean isRemove) {
        ArrayList<MediaFile> localFiles = files;
        if (localFiles.size() == 0) return;
        for (int i = 0; i < localFiles.size(); i++) {
            ImageView icon = (ImageView) ((UploadAttachAdapter.UploadViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i))).itemView.findViewById(R.id.img_fileOrDelete);
            if (!localFiles.get(i).downloaded) {
                if (isRemove) {
                    Object lock = ResourceCompat.lock;
                    icon.setImageDrawable(ResourceCompat.DrawableLoader.getDrawable(MyApplication.appContext, R.drawable.ic_trash));
                } else {
                    Object lock = ResourceCompat.lock;
                    icon.setImageDrawable(ResourceCompat.DrawableLoader.getDrawable(MyApplication.appContext, R.drawable.ic_add_ticket_attach_file));
                }
            }
        }
    }

    public void setMaxFileVisible(boolean visible) {
        if (visible) maxFilesLayout.setVisibility(View.VISIBLE);
        else maxFilesLayout.setVisibility(View.GONE);
    }

    // Uploads the files one after another; once past the last one, completes the ticket
    public void uploadNext(int index) {
        // Every entry checks cancelled first, so cancelling stops both the skip recursion and the
        // chain continued from network callbacks.
        if (this.cancelled) return;
        ArrayList<MediaFile> localFiles = files;
        if (index < localFiles.size()) {
            // Reads by uploadIndex; the callers in this class assign uploadIndex = index just
            // before calling, so both name the same file.
            MediaFile file = localFiles.get(this.uploadIndex);
            if (this.cancelled) return;
            // Uploaded or cached files are skipped by recursing to the next index, one call deeper
            // per skipped file.
            if (file.downloaded || file.cached) {
                this.uploadIndex = index + 1;
                uploadNext(this.uploadIndex);
                return;
            }

            RequestBody ticketIdBody = RequestBody.create(String.valueOf(this.ticketId), MultipartBody.FORM);
            int currentIndex = this.uploadIndex;
            // The file's row must currently be attached at this child position, or the lookup
            // fails.
            UploadAttachAdapter.UploadViewHolder holder = (UploadAttachAdapter.UploadViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(currentIndex));
            View totalFileSize = holder.totalFileSize;
            ImageView doneIcon = holder.uploadDoneIcon;
            File uploadFile = new File(file.title);
            // Puts the row into its uploading state: progress shown, any earlier error cleared and
            // hidden, total size hidden.
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.uploadProgress.setVisibility(View.VISIBLE);
            holder.uploadSizeProgress.setVisibility(View.VISIBLE);
            holder.errorText.setVisibility(View.GONE);
            totalFileSize.setVisibility(View.GONE);
            holder.errorText.setText("");
            String sizeLabel = getFileSizeLabel(file);
            holder.totalSizeForUpload.setText(sizeLabel);

            TextView uploadedText = holder.uploadedSize;
            FileRequestBody fileBody = new FileRequestBody(uploadFile, new FileRequestBody.ProgressListener() {
                public void onRequestProgress(long bytesWritten, long contentLength, boolean download) {
                    // The total adds one before truncating while the sent amount only truncates,
                    // so 2.5 MB sent of 3.2 MB shows 2 of 4.
                    int totalMb = (int) ((((double) contentLength / 1024.0) / 1024.0) + 1.0);
                    int writtenMb = (int) (((double) bytesWritten / 1024.0) / 1024.0);
                    String text = String.format(AppUtils.getStringRes(R.string.upload_of), Integer.valueOf(writtenMb), Integer.valueOf(totalMb));
                    uploadedText.setText(text);
                }
            });

            // The part header reads: form-data; name="file"; filename="<name>". The server reads
            // the part by the name "file".
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", uploadFile.getName(), fileBody);

            // Upload client with long timeouts, created once
            if (ApiHolder.api == null) {
                // Stored in ApiHolder.api so later uploads reuse it; AuthInterceptor runs as an
                // application interceptor on its calls.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                clientBuilder.interceptors().add(interceptor);
                TimeUnit unit = TimeUnit.MINUTES;
                // Fifteen minutes for connect, read, write and the whole call, giving large files
                // room to finish.
                clientBuilder.connectTimeout(15L, unit);
                clientBuilder.readTimeout(15L, unit);
                clientBuilder.writeTimeout(15L, unit);
                clientBuilder.callTimeout(15L, unit);
                ApiHolder.api = (Api) AppUtils.buildRetrofit(new OkHttpClient(clientBuilder)).build().create(Api.class);
            }
            this.uploadCall = ApiHolder.api.addTicketFile(ticketIdBody, filePart);

            AppUtils.executeRequest(uploadCall, new ApiCallback<ApiResponse<IntroductionStatus>>() {
                @Override // network.ApiCallback
                public void showError(String errorMsg) {
                    // Ignored after cancellation; otherwise the row shows the error and the chain
                    // moves on, so one failed file does not stop the others.
                    if (TicketAttachmentManager.this.cancelled) return;
                    showUploadError(TicketAttachmentManager.this, index, holder);
                }

                @Override // network.ApiCallback
                public void handleEmptyResponse(Call<ApiResponse<IntroductionStatus>> call, Response<ApiResponse<IntroductionStatus>> response) {
                    // Unlike showError, this path marks the row without checking cancelled; the
                    // following uploadNext still returns at once if cancelled.
                    super.handleEmptyResponse(call, response);
                    showUploadError(TicketAttachmentManager.this, index, holder);
                }

                @Override // network.ApiCallback
                public void handleSuccess(Call<ApiResponse<IntroductionStatus>> call, Response<ApiResponse<IntroductionStatus>> response) {
                    // Runs before the cancel check and before this file is marked uploaded, so the
                    // current row's icon is reset too.
                    TicketAttachmentManager.this.updateRemoveIcons(false);
                    if (TicketAttachmentManager.this.cancelled) return;
                    // Marking it uploaded makes later passes skip the file and lets the final
                    // check count it as done.
                    file.downloaded = true;
                    holder.uploadProgress.setVisibility(View.GONE);
                    doneIcon.setVisibility(View.VISIBLE);
                    TicketAttachmentManager.this.uploadIndex = index + 1;
                    // The next file's row is set up, or the completion request sent, before this
                    // row's size labels and colours below are updated.
                    TicketAttachmentManager.this.uploadNext(index + 1);
                    String sizeLabel = getFileSizeLabel(file);
                    holder.totalSizeForUpload.setText(sizeLabel);
                    holder.uploadedSize.setText(sizeLabel);
                    ViewGroup sizeProgress = holder.uploadSizeProgress;
                    // Every TextView in the size area turns green to mark the upload as finished.
                    for (int i = 0; i < sizeProgress.getChildCount(); i++) {
                        View child = sizeProgress.getChildAt(i);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(MyApplication.appContext.getResources().getColor(R.color.colorGreen));
                        }
                    }
                }
            }, this.activity);

        } else {
            if (this.cancelled) return;
            // Re-enables removeFile after the pass.
            this.active = true;
            // Stays true for an empty list, so a ticket without attachments is completed directly;
            // cached files count as done here.
            boolean allUploaded = true;
            if (localFiles.size() != 0) {
                for (MediaFile f : localFiles) {
                    if (!f.cached && !f.downloaded) {
                        allUploaded = false;
                        break;
                    }
                }
            }

            if (allUploaded) {
                int ticketId = this.ticketId;
                RequestBody ticketIdBody = RequestBody.create(MultipartBody.FORM, String.valueOf(ticketId));
                this.completeCall = ApiClient.getApi().completeTicket(ticketIdBody);
                AppUtils.executeRequest(completeCall, new TracksRequestCallback(this), activity);
            } else {
                // Some file is neither cached nor uploaded, for example after a failed upload;
                // restart from 0 so a retry skips the files already sent.
                this.uploadIndex = 0;
                this.listener.onUploadsFinished();
                this.listener.onFilesEmpty();
            }
        }
    }

    /**
     * Marks the row as failed with error text, trash icon and hidden progress, then continues with
     * the next index through uploadNext, which stops only if cancelled.
     */
    public static void showUploadError(TicketAttachmentManager manager, int index, UploadAttachAdapter.UploadViewHolder holder) {
        holder.errorText.setText(AppUtils.getStringRes(R.string.errorInUploadFileProgress));
        holder.errorText.setVisibility(View.VISIBLE);
        Object lock = ResourceCompat.lock;
        Drawable delete = ResourceCompat.DrawableLoader.getDrawable(MyApplication.appContext, R.drawable.ic_trash);
        holder.fileOrDeleteIcon.setImageDrawable(delete);
        manager.uploadIndex = index + 1;
        holder.uploadSizeProgress.setVisibility(View.GONE);
        holder.uploadProgress.setVisibility(View.GONE);
        manager.uploadNext(manager.uploadIndex);
    }
}

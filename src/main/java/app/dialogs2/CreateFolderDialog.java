/*
 * Bottom sheet that validates a typed folder name and creates the folder under the public
 * Downloads directory, inside the subfolder named by download_folder_name. It then hands the name
 * to the DownloadManager reached through callerRef. callerRef.target must be a ForwardingCallback
 * whose target is a FolderPickerDialog, and that dialog's presenter leads to the DownloadRequest
 * and its manager. On success both this sheet and the picker are dismissed and the manager's
 * listener is told the queue changed. The inFolderDialog argument only changes the confirm button
 * label.
 */
package app.dialogs2;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.callbacks.AppUtils;
import app.search.GenericCallback;
import app.ui2.DownloadRequest;
import app.ui2.DownloadManager;
import app.ui2.QueueListener;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class CreateFolderDialog extends BaseBottomSheetDialog
        implements View.OnClickListener {
    public View rootView;
    public FragmentActivity activity;
    public EditText nameInput;
    public TextView confirmButton;
    public TextView errorText;
    public GenericCallback callerRef;
    public boolean inFolderDialog;

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.confirmFolderName) {
            return;
        }

        String folderName = J_2.n(nameInput);
        if (folderName.isEmpty()) {
            AppUtils.showToast(activity,
                    MyApplication.appContext.getString(R.string.create_folder_first));
            return;
        }

        // Accepts one or more ASCII letters, digits or spaces plus a fixed set of Arabic-script
        // letters, digits and marks. "My Songs" passes, while "a-b" or "a/b" fails and shows the
        // validation message.
        if (folderName.matches("[a-z A-Z0-9\\u06F0-\\u06F9\\u202C\\u064B\\u064C\\u064E-\\u0652\\u0622\\u0627\\u0628\\u067E\\u062A-\\u062C\\u0686\\u062D-\\u0632\\u0698\\u0633-\\u063A\\u0641\\u0642\\u06A9\\u06AF\\u0644-\\u0648\\u06CC]+$")) {
            // بساز پوشه
            File folder = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString() + "/" + activity.getString(R.string.download_folder_name));
            // The parent may already exist, so this result is ignored; only the child's mkdirs
            // result below decides success.
            folder.mkdirs();
            // The leading slash still gives a child of the parent folder, because File(parent,
            // child) joins the two.
            folder = new File(folder, "/" + folderName);
            // بررسی وجود پوشه
            if (folder.exists()) {
                // An existing name keeps the sheet open so another name can be typed.
                AppUtils.showToast(activity,
                        MyApplication.appContext.getString(R.string.folder_exist));
            } else {
                // If creation fails, the sheet stays open and no message is shown.
                if (!folder.mkdirs()) {
                    return;
                }
                dismiss();
                FolderPickerDialog folderDialog = (FolderPickerDialog)
                        ((ForwardingCallback) callerRef.target).target;
                DownloadRequest holderRef = (DownloadRequest) folderDialog.presenter.target;
                DownloadManager downloadManager = holderRef.manager;
                // The new folder name is queued together with the request's folder, and the toast
                // uses the manager's activity.
                downloadManager.enqueue(folderName, holderRef.folder);
                String message = MyApplication.appContext.getString(R.string.create_folder_sucess);
                AppUtils.showToast(downloadManager.activity, message);

                QueueListener listener = downloadManager.listener;
                if (listener != null) {
                    listener.onQueueChanged();
                }

                folderDialog.dismiss();
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(AppUtils.getLocalizedString(R.string.folder_name_validation));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(this.getActivity(), R.layout.dialog_create_folder, null);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Bundle args = getArguments();
        if (args != null) {
            inFolderDialog = args.getBoolean("inFolderDialog");
        }

        nameInput = rootView.findViewById(R.id.folderName);
        confirmButton = rootView.findViewById(R.id.confirmFolderName);
        errorText = rootView.findViewById(R.id.error);
        confirmButton.setOnClickListener(this);

        // true picks the create_folder_confirm label, false the plain create_folder label.
        if (inFolderDialog) {
            confirmButton.setText(AppUtils.getLocalizedString(R.string.create_folder_confirm));
        } else {
            confirmButton.setText(AppUtils.getLocalizedString(R.string.create_folder));
        }

        AppUtils.focusAndShowKeyboard(nameInput, activity);
        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(R.string.create_folder_title), 0);
        AppUtils.addSearchWatcher(nameInput, new ForwardingCallback(this, 2));
    }
}

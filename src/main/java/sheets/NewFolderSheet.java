/*
 * Bottom sheet that creates a named folder inside the app's music directory under the public
 * Downloads directory. OK checks that the name is not blank and that it matches the allowed
 * pattern. It then creates the music directory if needed and creates the folder unless one already
 * exists. On success it dismisses and passes the name to the callback's listener. Blank or
 * existing names show a toast, invalid characters show the inline error, and typing hides that
 * error. The callback must be a FolderPicker.NewFolderHandler.
 */
package sheets;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import ui.FolderPicker;
import app.ui.StateListener;
import utils.AppUtils;
import app.follow.callback.SearchTextWatcher;

public class NewFolderSheet extends BaseBottomSheet implements View.OnClickListener
{
    public FragmentActivity activity;
    public FolderCallback callback;
    public View view;
    public TextView okButton;
    public EditText input;
    public TextView errorText;
    /**
     * Read from the "inFolderDialog" argument and false without arguments. It only picks the
     * button label: selection or submit.
     */
    public boolean inFolderDialog;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = android.view.View.inflate(getActivity(), R.layout.bottom_sheet_new_folder, null);
        return view;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
    
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            inFolderDialog = bundle.getBoolean("inFolderDialog");
        }
    
        input = this.view.findViewById(R.id.edt_addFolder);
        okButton = this.view.findViewById(R.id.txt_ok);
        errorText = this.view.findViewById(R.id.txt_error);
        okButton.setOnClickListener(this);
    
        if (inFolderDialog)
        {
            okButton.setText(AppUtils.getStringRes(R.string.selection));
        }
        else
        {
            okButton.setText(AppUtils.getStringRes(R.string.submit));
        }
    
        // Focuses the name field and opens the keyboard as the sheet appears.
        AppUtils.focusAndShowKeyboard(activity, input);
    
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.newFolder), 0);
        // Any text change hides the inline error. The empty-state callback does nothing.
        input.addTextChangedListener(new SearchTextWatcher(new StateListener()
        {
            @Override
            public void isEmpty()
            {
            }
        
            @Override
            public void onAction()
            {
                errorText.setVisibility(View.GONE);
            }
        }));
    }
    
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.txt_ok)
        {
            // Whitespace-only input counts as blank. For example, "   " shows the toast.
            if (input.getText().toString().trim().isEmpty())
            {
                String errorMessage = MyApplication.instance.getString(R.string.chooseTheFolderName);
                AppUtils.showToast(activity,errorMessage);
            }
            else
            {
                // The untrimmed text is used from here on. The pattern allows spaces, so " rock "
                // passes with its spaces kept in the name.
                String folderName = input.getText().toString();
                //inorder to check folder name validation
                if (folderName.matches("[a-z A-Z0-9\\u06F0-\\u06F9\\u202C\\u064B\\u064C\\u064E-\\u0652\\u0622\\u0627\\u0628\\u067E\\u062A-\\u062C\\u0686\\u062D-\\u0632\\u0698\\u0633-\\u063A\\u0641\\u0642\\u06A9\\u06AF\\u0644-\\u0648\\u06CC]+$"))
                {
                    // The result is <Downloads>/<directorySaveMusic string>. The mkdirs result is
                    // ignored, and an existing directory is fine.
                    File musicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + activity.getString(R.string.directorySaveMusic));
                    musicDirectory.mkdirs();
                    // File(parent, child) treats the leading slash as part of a child path, so the
                    // folder sits inside musicDirectory.
                    File folder = new File(musicDirectory, "/" + folderName);
                    // An existing folder gets a toast, and the sheet stays open.
                    if (folder.exists())
                    {
                        String errorMessage = MyApplication.instance.getString(R.string.folderAlreadyExist);
                        AppUtils.showToast(activity,errorMessage);
                    }
                    else
                    {
    
                        // If creation fails, the method returns with the sheet open and no message
                        // shown.
                        if (!folder.mkdirs())
                        {
                            return;
                        }
                        // The sheet is dismissed before the listener is called.
                        dismiss();
                        // The listener gets the value J_2.n returns for the input, not folderName.
                        String name = androidx.datastore.preferences.protobuf.J_2.n(input);
                        ((FolderPicker.NewFolderHandler) callback).listener.onFolderCreated(name);
                    }
                }
                else
                {
                    // Invalid characters show the inline error, and the sheet stays open for
                    // correction.
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(AppUtils.getStringRes(R.string.errorFolderName));
                }
            }
        }
    }
    
    /**
     * Declares no methods. onClick casts it to FolderPicker.NewFolderHandler to reach its
     * listener.
     */
    public interface FolderCallback
    {
    }
}

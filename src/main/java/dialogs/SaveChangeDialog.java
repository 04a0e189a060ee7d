/*
 * Asks whether to save changes, offering a save text and an exit text whose listeners report to
 * the stored callback. The callback arrives as a CollectionDialogCallback and is kept as a
 * Callback for the two listeners to read.
 */
package dialogs;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.collection.CollectionDialogCallback;
import callbacks.Callback;
import net.welretro.android.R;

public final class SaveChangeDialog extends BaseDialog {

    public TextView saveChangeText, exitText;
    public final Callback listener;


    public SaveChangeDialog(FragmentActivity activity, CollectionDialogCallback callback) {
        super(activity);
        this.activity = activity;
        listener = callback;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_change_dialog);
        getWindow().getDecorView().getRootView();


        saveChangeText = findViewById(R.id.txt_saveChange);
        exitText = findViewById(R.id.txt_exit);

        // The dialog stays cancelable, so a back press closes it through Dialog's cancel path
        // without calling onPositive or onNegative.
        saveChangeText.setOnClickListener(new SaveChangeSaveListener(this));
        exitText.setOnClickListener(new SaveChangeExitListener(this));

    }


}

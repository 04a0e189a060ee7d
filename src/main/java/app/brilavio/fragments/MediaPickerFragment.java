package app.brilavio.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks2.CallbackDispatcher;
import app.media.MediaPicker;
import app.query.AppQueries;

import net.welretro.android.struct.BrilavioSettings;

/**
 * A fragment that picks one audio file for a new post. The picker checks the file against the
 * post settings' formats and size; the dispatcher then shows the error or opens the new post with
 * the file.
 */
public class MediaPickerFragment extends Fragment {
    public FragmentActivity activity;
    public MediaPicker mediaPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // The picker registers its result callbacks, which AndroidX allows only before STARTED.
        mediaPicker = new MediaPicker(null, this, new CallbackDispatcher(this, 14));
        BrilavioSettings settings = AppQueries.getBrilavioSettings();
        if (settings != null) {
            mediaPicker.allowedFormats = settings.getAllowedFormats();
            mediaPicker.maxValue = settings.getMaxFileSizeInKb();
        }
        mediaPicker.minValue = 1;
    }

    public void pickFile() {
        mediaPicker.launchPicker(false);
    }
}

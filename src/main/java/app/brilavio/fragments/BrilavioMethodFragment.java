/*
 * Inflates the method page, fills its texts from the brilavio settings when there are any, and
 * routes taps on the two choices: voice puts a VoiceRecorderFragment in this page's container on
 * the back stack, file calls the inherited pickFile.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.query.AppQueries;

import net.welretro.android.R;
import net.welretro.android.struct.BrilavioSettings;

/**
 * How a new post starts: record a voice (the recorder replaces this page) or pick an audio file.
 */
public class BrilavioMethodFragment extends MediaPickerFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_brilavio_method, container, false);
        BrilavioSettings settings = AppQueries.getBrilavioSettings();
        // With no settings the texts from the layout stay; the file choice has no subtitle to set.
        if (settings != null) {
            ((TextView) root.findViewById(R.id.brilavio_method_voice_title)).setText(settings.getVoiceTitle());
            ((TextView) root.findViewById(R.id.brilavio_method_voice_subtitle)).setText(settings.getVoiceSubtitle());
            ((TextView) root.findViewById(R.id.brilavio_method_file_title)).setText(settings.getFileTitle());
        }
        root.findViewById(R.id.brilavio_method_voice).setOnClickListener(this);
        root.findViewById(R.id.brilavio_method_file).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.brilavio_method_voice) {
            // Because of addToBackStack, back returns to this page instead of leaving it; the
            // recorder is tagged "recorder" in the parent's fragment manager.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.welretro_frame_container, new VoiceRecorderFragment(), "recorder")
                    .addToBackStack(null)
                    .commit();
        } else if (view.getId() == R.id.brilavio_method_file) {
            // Any other view id does nothing.
            pickFile();
        }
    }
}

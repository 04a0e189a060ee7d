/*
 * Holds the shared form for writing a brilavio's title, caption and hashtags, with a duration
 * label and a preview button for the audio file. onViewCreated calls getHeaderTitle while binding
 * the header, then wires the title and caption watchers and a wrapping hashtag list backed by
 * selectedHashtags. A submit that passes validateInput ends in onBrilavioCompleted or showError,
 * and both clear the submitting flag. onClick opens SearchHashtagActivity with the current
 * selection, through the result holder's launcher when a holder exists.
 */
package app.brilavio.fragments;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.masoudss.lib.WaveformSeekBar;

import java.io.IOException;
import java.util.ArrayList;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import com.google.android.exoplayer2.SimpleExoPlayer;
import app.task.TaskDispatcher;
import app.ui.ActivityResultHolder;
import app.ui.lists.MultiTypeAdapter2;
import concurrent.DelegatingListener;
import io.sentry.hints.FormValidator;
import net.welretro.android.R;
import net.welretro.android.activities.SearchHashtagActivity;
import net.welretro.android.activities.brilavioActivities.CongrateBrilavioActivity;
import net.welretro.android.struct.CompleteOrEditBrilavioResponse;

/**
 * Shared base for the brilavio create and edit screens. Views are bound in onViewCreated, so
 * fields stay null until then; subclasses supply submit() and getHeaderTitle().
 */
public class BaseBrilavioFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    public WaveformSeekBar waveform;
    public LinearLayout errorContainer;
    public LinearLayout submitButton;
    public TextView titleError;
    public TextView errorText;
    public TextView hashtagsHint;
    public RecyclerView hashtagsRecycler;
    public MultiTypeAdapter2 hashtagAdapter;
    /**
     * The same list object is the hashtag adapter's items and the search activity's extra, so it
     * is cleared and refilled in place rather than replaced.
     */
    public final ArrayList selectedHashtags = new ArrayList<>();
    /**
     * Built in onViewCreated; onClick starts the search directly while this is null and uses its
     * launcher otherwise.
     */
    public HashtagResultHolder selectionHelper;
    public EditText titleInput;
    /** Failed title checks since the last edit; typing in the title resets it (CallbackDispatcher kind 25). */
    public int errorCount;
    public EditText captionInput;
    public LinearLayout addHashtagButton;
    public ImageButton actionButton;
    public TextView counterText;
    public TextView durationText;

    public FragmentActivity hostActivity;
    public Handler handler;
    public FormValidator sentryHints;
    /**
     * validateInput returns false while this is true; onBrilavioCompleted and showError set it
     * back to false.
     */
    public boolean submitting = false;

    /**
     * onDestroy releases this player and sets the field to null.
     */
    public SimpleExoPlayer requestDisposable = null;

    public TaskDispatcher requestHelper;

    public int pendingAction;

    /**
     * Callbacks check this before they touch hostActivity or the bound views.
     */
    public boolean isDetached;

    /**
     * Clears any earlier title hint, then fails when a submit is in flight or the trimmed title is
     * empty, and shows the localized "please type" hint under the title. Example: a title of three
     * spaces trims to an empty string, so the hint appears and the method returns false.
     */
    public final boolean validateInput() {
        AppUtils.resetInputState(titleError, titleInput);

        if (submitting) return false;

        if (AppUtils.isNotBlank(!AppUtils.isNotBlank(titleInput.getText().toString().trim()) ? AppUtils.getLocalizedString(R.string.please_type_brilavio_title) : null)) {
            AppUtils.showHint(titleInput, titleError, !AppUtils.isNotBlank(titleInput.getText().toString().trim()) ? AppUtils.getLocalizedString(R.string.please_type_brilavio_title) : null);
            return false;
        }

        return true;
    }

    public void submit() {
    }

    /**
     * A duration of 0 counts as unknown, so it is read from the file's duration metadata in
     * milliseconds. Example: metadata "83500" becomes 83500, which formatDuration then turns into
     * the label. When the source or the number cannot be read, -1 is shown instead.
     */
    public final void setupPreview(int duration, String filePath) {
        int currentDuration = duration;
        // Without a known duration, read it from the file; -1 when that fails
        if (currentDuration == 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                currentDuration = (int) Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                e.printStackTrace();
                currentDuration = -1;
            } finally {
                try {
                    // Runs in finally so the retriever is released whether or not the read failed;
                    // an IOException from release is rethrown unchecked.
                    retriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        durationText.setText(AppUtils.formatDuration(currentDuration));
        // The click listener keeps the file path so the button can play this exact file.
        actionButton.setOnClickListener(new PreviewClickListener(this, filePath));
    }

    public final void onBrilavioCompleted(CompleteOrEditBrilavioResponse completeOrEditBrilavioResponse) {
        // Does nothing once detached, so submitting stays set in that case.
        if (!isDetached) {
            submitting = false;

            // Finishing the host before starting the congratulation screen keeps the form off the
            // back stack.
            hostActivity.finish();
            FragmentActivity context = hostActivity;
            // The response travels as a Parcelable extra under "completeOrEditBrilavioResponse".
            context.startActivity(new Intent(context, CongrateBrilavioActivity.class).putExtra("completeOrEditBrilavioResponse", (Parcelable) completeOrEditBrilavioResponse));
        }
    }

    public final void showError(String error) {
        // Cleared even when detached, unlike in onBrilavioCompleted.
        submitting = false;

        if (!isDetached) {
            // A blank message hides the error box instead of showing an empty one.
            if (AppUtils.isNotBlank(error)) {
                errorText.setText(error);
                errorContainer.setVisibility(View.VISIBLE);
            } else {
                errorContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addHashtagButton) {
            Context context = hostActivity;
            ActivityResultHolder holder = selectionHelper;
            Intent intent = new Intent(context, SearchHashtagActivity.class);
            // The selected hashtags go along as a Serializable ArrayList extra.
            intent.putExtra("selectedHashtags", selectedHashtags);
            // Without a holder the search opens directly, otherwise through its launcher
            if (holder == null) {
                context.startActivity(intent);
                return;
            }
            ActivityResultLauncher launcher = holder.launcher;
            // With a holder but no launcher yet, the click does nothing.
            if (launcher != null) {
                launcher.launch(intent);
            }
        } else if (id == R.id.submitButton) {
            submit();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.layout_create_brilavio_new, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null) {
            requestDisposable.release();
            requestDisposable = null;
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
        sentryHints = new FormValidator();

        // Subclasses pick the header text here through their getHeaderTitle override; the base
        // version returns null.
        AppUtils.bindRecordHeader(hostActivity, view, getHeaderTitle());

        waveform = rootView.findViewById(R.id.waveform);

        errorContainer = rootView.findViewById(R.id.errorContainer);
        submitButton = rootView.findViewById(R.id.submitButton);
        titleError = rootView.findViewById(R.id.titleError);
        errorText = rootView.findViewById(R.id.errorText);
        hashtagsHint = rootView.findViewById(R.id.hashtagsHint);
        hashtagsRecycler = rootView.findViewById(R.id.hashtagsRecycler);
        titleInput = rootView.findViewById(R.id.titleInput);
        captionInput = rootView.findViewById(R.id.captionInput);
        addHashtagButton = rootView.findViewById(R.id.addHashtagButton);
        actionButton = rootView.findViewById(R.id.action);

        counterText = rootView.findViewById(R.id.counterText);
        durationText = rootView.findViewById(R.id.durationText);

        addHashtagButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // The holder receives this fragment in both of its constructor arguments.
        selectionHelper = new HashtagResultHolder(this, this);

        AppUtils.addSearchWatcher(titleInput, new CallbackDispatcher(this, 25));
        AppUtils.addSearchWatcher(captionInput, new DelegatingListener(this, 23));

        // The adapter shows selectedHashtags directly, so a subclass that refills that list only
        // needs to notify the adapter.
        hashtagAdapter = new MultiTypeAdapter2(selectedHashtags, new ViewEffects(7), 11);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(hostActivity);
        // Row direction with wrapping lays hashtag chips left to right and moves them to a new
        // line when a row is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        hashtagsRecycler.setLayoutManager(flexboxLayoutManager);
        hashtagsRecycler.setAdapter(hashtagAdapter);

        hashtagsHint.setText(AppUtils.getLocalizedString(R.string.there_is_no_hashtag));
    }

    public String getHeaderTitle() {
        return null;
    }
}

package io.sentry.hints;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import net.welretro.android.struct.InputError;

/**
 * The app's required-field checks for forms, and a completion listener that needs no answer. It is
 * the app's own code, not Sentry's.
 */
public final class FormValidator implements OnCompleteListener {

    /**
     * Nothing waits for the task: whether it succeeded or not, there is nothing left to do.
     */
    @Override
    public void onComplete(@NonNull Task task) {
    }

    /**
     * Hides each field's error again as soon as its text changes.
     */
    public static void hideErrorsOnEdit(List<InputError> errors) {
        for (InputError error : errors) {
            final TextView errorView = error.getTextViewError();
            error.getEditTextInput().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    errorView.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Seeks the player to positionMs within its current item.
     */
    public static void seekTo(Player player, long positionMs) {
        player.seekTo(positionMs);
    }

    /**
     * Checks that every field holds text other than whitespace. A blank field shows its error
     * text; a filled one hides it. Returns true when any field is blank.
     */
    public static boolean markBlankFields(List<InputError> errors) {
        boolean hasError = false;
        for (InputError error : errors) {
            TextView errorView = error.getTextViewError();
            if (error.getEditTextInput().getText().toString().trim().isEmpty()) {
                errorView.setText(error.getErrorText());
                errorView.setVisibility(View.VISIBLE);
                hasError = true;
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
        return hasError;
    }
}

/*
 * Keeps a UserCollectionFragment's cleanName in step with the name field and recomputes
 * hasPendingEdits after each edit. Typing the saved name back clears the flag unless the track
 * order also differs.
 */
package app.collection;

import android.text.Editable;
import android.text.TextWatcher;

public final class NameTextWatcher implements TextWatcher {
    private final UserCollectionFragment fragment;
    public NameTextWatcher(UserCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public void afterTextChanged(Editable s) {
        // Surrounding spaces are dropped, e.g. "  Rock  " becomes "Rock", so padding alone does
        // not count as a rename.
        String name = s.toString().trim();
        UserCollectionFragment fragment = this.fragment;
        fragment.cleanName = name;
        fragment.hasPendingEdits = UserCollectionFragment.hasUnsavedChanges(fragment);
    }
}

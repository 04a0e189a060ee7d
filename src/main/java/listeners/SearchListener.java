package listeners;

import android.widget.TextView;

/**
 * Events of a collection's track list header: it is attached, the sort is cleared or changed, and
 * the follow button is tapped.
 */
public interface SearchListener {
    void onAttach();

    void onClear();

    void onSortChanged();

    void onFollowClick(TextView textView);
}

package app.ui.adapter;

/**
 * Told which hashtag chip of a list was tapped, by its position in the list.
 */
public interface HashtagListener {
    void onItemClicked(int position);
}

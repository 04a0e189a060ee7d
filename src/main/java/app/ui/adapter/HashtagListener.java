package app.ui.adapter;

/**
 * Told which hashtag row was tapped, by its position in the list.
 */
public interface HashtagListener {
    void onItemClicked(int position);
}

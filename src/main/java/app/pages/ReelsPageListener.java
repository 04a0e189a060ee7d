package app.pages;

/**
 * Told by the reels screen that the reel it opened for editing was deleted (the editor returned
 * RESULT_OK).
 */
public interface ReelsPageListener {
    void onDeleteSuccess();
}

/*
 * Callback that TrackDeleter calls last in onDeleteResult, after the toast is shown.
 */
package app.ui;

public interface DeleteListener {
    void onDeleted();
}

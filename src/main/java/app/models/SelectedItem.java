package app.models;

/**
 * One row of the download manager's list that its adapter has bound, by position.
 */
public final class SelectedItem {
    public int position;
}

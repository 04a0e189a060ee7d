package listeners;

/**
 * A callback handed an int (a position or a chosen option) through a DelegatingListener; see
 * app.brilavio.fragments.TaskRunnable, kind 1.
 */
public interface ActionCallback {
    void onAction(int value);
}

/*
 * A finished-listener whose onFinished does nothing.
 */
package notification.artwork;

import listener.Listeners;

public final class NoOpCallback implements Listeners.OnFinishedListener {
    @Override
    public void onFinished() {}
}

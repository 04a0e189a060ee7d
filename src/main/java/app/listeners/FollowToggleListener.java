package app.listeners;

/**
 * Told when the user flips a collection's public/private switch; follow true makes it public.
 */
public interface FollowToggleListener {
    void onFollowToggled(boolean follow);
}

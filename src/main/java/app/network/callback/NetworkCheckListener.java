package app.network.callback;

/**
 * Outcome of the network check (AppConfig): the check host answered with nothing to say, answered
 * with a message for the user (e.g. a VPN notice), or both hosts failed.
 */
public interface NetworkCheckListener {
    void onConnected();

    void onMessage(String message);

    void onError();
}

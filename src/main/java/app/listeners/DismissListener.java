package app.listeners;

/**
 * Told when a dialog the user closed is gone (PingVpnDialog, FanumNoticeDialog, the splash's
 * VPN notice).
 */
public interface DismissListener {
    void onDismiss();
}

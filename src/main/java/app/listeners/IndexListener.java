package app.listeners;

/**
 * Told which streaming bitrate (in kbps) the user picked.
 */
public interface IndexListener {
    void onQualitySelected(int bitrate);
}

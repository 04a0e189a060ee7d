package app.common;

/**
 * Shared settings of downloads started through DownloadRequestSpec: the read timeout in
 * milliseconds that new requests take (0 until a caller sets it).
 */
public final class DownloadSettings {
    public static final DownloadSettings INSTANCE = new DownloadSettings();

    public int readTimeout;
}

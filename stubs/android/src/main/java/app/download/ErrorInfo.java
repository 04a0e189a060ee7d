/*
 * Stand-in, written for this app, for the downloader library's error report (no registry here
 * serves the library). responseCode is the server's HTTP status, 0 when the connection itself
 * failed; cause holds the exception in that case.
 */
package app.download;

public final class ErrorInfo {
    public final int responseCode;
    public final Exception cause;

    public ErrorInfo(int responseCode, Exception cause) {
        this.responseCode = responseCode;
        this.cause = cause;
    }
}

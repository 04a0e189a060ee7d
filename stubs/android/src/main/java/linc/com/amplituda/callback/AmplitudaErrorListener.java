/*
 * Stand-in, written for this app, for the error listener of the Amplituda waveform extractor, which no
 * registry here serves. The app only implements it (app/analytics/AmplitudaErrorHandler, which ignores
 * errors) and calls no extractor, so only the listener is here.
 */
package linc.com.amplituda.callback;

public interface AmplitudaErrorListener {

    /** Told when an audio file can't be decoded into amplitudes; ignored unless overridden. */
    default void onError(Exception exception) {
    }
}

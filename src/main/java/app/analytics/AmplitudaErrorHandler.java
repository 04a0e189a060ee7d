/*
 * Implements the error listener interface, declaring no members of its own.
 */
package app.analytics;

import linc.com.amplituda.callback.AmplitudaErrorListener;

public final class AmplitudaErrorHandler implements AmplitudaErrorListener {

}

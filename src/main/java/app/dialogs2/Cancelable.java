/*
 * Declares a one-method contract for objects whose ongoing work can be cancelled.
 */
package app.dialogs2;

public interface Cancelable {
	void cancel();
}

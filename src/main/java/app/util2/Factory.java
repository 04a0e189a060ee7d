/*
 * Declares a single no-argument create method returning an Object.
 */
package app.util2;

public interface Factory {
    Object create();
}

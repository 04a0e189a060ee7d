package app.inject;

import javax.inject.Provider;

/**
 * A provider whose get() builds the object from the providers it was given (the DAO-factories in
 * app.database implement it).
 */
public interface Factory extends Provider {
}

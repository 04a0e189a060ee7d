package app.identity;

/**
 * Anything that carries an id.
 */
public interface IdHolder {
    Object getId();
}

package app.callbacks;

/**
 * Handed by CollectionDeleteCallback to a_2; nothing here calls it directly.
 */
public interface RequestCallback {
    void onFailure();

    void onSuccess();
}

package app.callbacks;

/**
 * Handed by CollectionDeleteCallback to UiHelpers; nothing here calls it directly.
 */
public interface RequestCallback {
    void onFailure();

    void onSuccess();
}

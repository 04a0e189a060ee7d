package app.brilavio.fragments;

/**
 * Holds the content screen a loading dialog belongs to.
 */
public final class ContentHolder {
    public ContentFragment fragment;

    public ContentHolder(ContentFragment fragment) {
        this.fragment = fragment;
    }
}

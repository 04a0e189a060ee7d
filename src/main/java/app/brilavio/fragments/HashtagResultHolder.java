package app.brilavio.fragments;

import app.ui.ActivityResultHolder;

/**
 * The hashtag search launcher of a brilavio form; the chosen hashtags come back into fragment.
 */
public final class HashtagResultHolder extends ActivityResultHolder {
    public final BaseBrilavioFragment fragment;

    public HashtagResultHolder(BaseBrilavioFragment host, BaseBrilavioFragment fragment) {
        super(host);
        this.fragment = fragment;
    }
}

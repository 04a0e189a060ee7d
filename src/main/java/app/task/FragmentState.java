package app.task;

import androidx.fragment.app.Fragment;

/**
 * Class that contains the state of a fragment
 */
public final class FragmentState {
    /**
     * Every field is public and mutable, and nothing here checks index or offset.
     */
    public Fragment fragment;

    public int index;

    public boolean visible;

    public float offset;

    public float velocity;
}

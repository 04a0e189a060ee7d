package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.CollectionItem;
import app.ui.adapters.FolderAdapter;
import app.ui2.FragmentNav;

/**
 * The folder rows' listener of the older FileManagerFragment: a tapped folder opens its offline
 * track list, named by the folder, over the root screen; item changes are ignored.
 */
public final class SearchHistoryFragment implements FolderAdapter.Listener {
    public final FileManagerFragment fragment;

    public SearchHistoryFragment(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderSelected(CollectionItem folder) {
        Bundle bundle = new Bundle();
        bundle.putString("toolbarTitle", folder.name);
        Fragment next = new OfflineMusicFragment();
        next.setArguments(bundle);
        FragmentNav.addFragment(FragmentNav.findRootFragment(fragment).getChildFragmentManager(), next);
    }

    @Override
    public void onItemChanged(int position, String nameText) {
    }
}

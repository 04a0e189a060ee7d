/*
 * Creates a brilavio feed loader for the given profile token and loads the first page once the
 * view exists.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.BrilavioFeed;
import concurrent.DelegatingListener;
import net.welretro.android.R;

/**
 * Shows the brilavio feed for the profile token passed as "socialProfileToken".
 */
public class SocialProfileFragment extends Fragment {
    public View rootView;
    public BrilavioFeed loader;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_social_profile_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity hostActivity = getActivity();

        // The parent fragment, not this one, is passed to the loader as its owning fragment.
        loader = new BrilavioFeed(hostActivity, getParentFragment(), rootView, new DelegatingListener(this, 26));

        Bundle arguments = getArguments();

        // Without arguments the token stays null.
        loader.socialToken = arguments != null ? arguments.getString("socialProfileToken") : null;
        loader.setupAdapter();
        loader.loadPage(0, true, false, true);
    }
}

/*
 * Links a PopularTracksFragment to loading, deleting and cancel events. A loaded batch replaces
 * the fragment's items wholesale, and a deletion refreshes the adapter. Load errors are ignored.
 */
package app.screens;

import java.util.ArrayList;

import retrofit2.Call;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.ui.DeleteListener;
import app.ui.content.TrackListener;

public final class DjTracksResultListener implements
		TrackListener,
		Cancelable,
		DeleteListener {
	public final PopularTracksFragment fragment;

	public DjTracksResultListener(PopularTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDeleted() {
		fragment.adapter.refresh();
	}

	@Override
	public void onTracksLoaded(ArrayList tracks) {
		fragment.items.clear();
		fragment.items.addAll(tracks);
		fragment.adapter.refresh();
	}

	@Override
	public void onError(String message, Call call) {
	}

	/**
	 * Unlike onTracksLoaded, the reset here works on the loader's track list rather than on
	 * fragment.items.
	 */
	@Override
	public void cancel() {
		AppUtils.resetTrackSelection(fragment.activity,
				fragment.adapter,
				fragment.rootView,
				fragment.loader.tracks,
				fragment.selectedTracks,
				fragment.adapter.dialogType);
	}
}

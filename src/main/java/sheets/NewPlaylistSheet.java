/*
 * Bottom sheet that renames an existing playlist or creates a new one with tracks. A
 * "userCollection" argument selects rename mode and pre-fills the title. Otherwise the track ids
 * come from "trackId" or "trackIds". On submit, rename mode dismisses if the title is unchanged
 * and otherwise sends renameUserCollection. Create mode sends createCollection with the name and
 * the tracks. Both requests turn on the loading overlay and pass this sheet to their callback
 * class. An empty name shows the inline error instead.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.PlaylistInfo;
import net.welretro.android.struct.UserCollectionWrapper;

import retrofit2.Call;
import network.ApiClient;
import network.ApiResponse;
import app.ui.DownloadLimitBinder;
import app.ui.StateListener;
import utils.AppUtils;
import app.follow.callback.SearchTextWatcher;

public class NewPlaylistSheet extends BaseBottomSheet
{
	// region properties
	public FragmentActivity activity;
	public PlaylistCallback callback;
	public View view;
	public TextView submitButton;
	public EditText nameField;
	public TextView errorText;
	public PlaylistInfo collection;
	/**
	 * Boxed. It stays null in rename mode or without arguments.
	 */
	public Integer trackId;
	public DownloadLimitBinder helper;
	/**
	 * Sent with createCollection. With no arguments it stays empty, so the playlist is created
	 * without tracks.
	 */
	public final ArrayList<Integer> trackIds = new ArrayList<>();
	// endregion

	// region helpers
	public final void showError(String message)
	{
		// Stays visible until the next submit or edit hides it.
		errorText.setVisibility(View.VISIBLE);
		errorText.setText(message);
	}
	// endregion

	// region actions
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = android.view.View.inflate(getActivity(), R.layout.new_playlist_bottom_sheet, null);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		activity = getActivity();
		helper = new DownloadLimitBinder(activity);
		nameField = this.view.findViewById(R.id.edt_playlistName);
		submitButton = this.view.findViewById(R.id.txt_submit);
		errorText = this.view.findViewById(R.id.txt_error);

		// region setting up
		AppUtils.focusAndShowKeyboard(activity, nameField);

		Bundle bundle = getArguments();
		if (bundle != null)
		{
			collection = bundle.getParcelable("userCollection");
			bundle.getInt("position");

			if (collection != null)
			{
				nameField.setText(collection.getTitle());
			}
			else
			{
				// 0 means no single track. For example, trackId 42 sends [42], while 0 falls back
				// to the "trackIds" list.
				trackId = bundle.getInt("trackId", 0);
				bundle.getInt("type", 0);
				if (trackId != 0)
				{
					trackIds.add(trackId);
				}
				else
				{
					// Expects a "trackIds" list when no trackId is given, since addAll is called
					// with whatever the bundle returns.
					trackIds.addAll(bundle.getIntegerArrayList("trackIds"));
				}
			}
		}
		// endregion

		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clears the previous error before validating again.
				errorText.setVisibility(View.GONE);
				// region update Playlist
				if (collection != null)
				{
					// Compares against the raw field text, so an identical title closes the sheet
					// without a request.
					if (collection.getTitle().equals(nameField.getText().toString()))
					{
						dismiss();
					}
					else
					{
						String name = androidx.datastore.preferences.protobuf.J_2.n(nameField);
						int id = collection.getCollectionId();

						// An empty value from J_2.n shows the rename error, and no request is
						// sent.
						if (name.length() == 0)
						{
							showError(activity.getString(R.string.pleaseSetTitlePlaylist));
						}
						else
						{
							Call<ApiResponse<UserCollectionWrapper>> call = ApiClient.getApi().renameUserCollection(id, name);
							// The overlay stays on while RenamePlaylistCallback handles the
							// result.
							AppUtils.setAlphaCenterLoading(NewPlaylistSheet.this.view, true);
							AppUtils.executeRequest(call, new RenamePlaylistCallback(NewPlaylistSheet.this), activity);
						}
					}
				}
				// endregion

				// region create playlist
				else
				{
					String name = androidx.datastore.preferences.protobuf.J_2.n(nameField);
					// This is the same list object, not a copy, so the callback sees the sheet's
					// own trackIds.
					ArrayList<Integer> selectedTracks = trackIds;

					if (name.length() == 0)
					{
						showError(activity.getString(R.string.chooseTheName));
					}
					else
					{
						AppUtils.setAlphaCenterLoading(NewPlaylistSheet.this.view, true);
						// The name and tracks are also handed to CreatePlaylistCallback together
						// with this sheet.
						AppUtils.executeRequest(ApiClient.getApi().createCollection(name, selectedTracks), new CreatePlaylistCallback(name, selectedTracks, NewPlaylistSheet.this), activity);
					}
				}
				// endregion
			}
		});
		// Sets the dialog title with no icon resource.
		AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.newPlaylist), 0);
		// Editing the name hides the inline error. The empty-state callback does nothing.
		nameField.addTextChangedListener(new SearchTextWatcher(new StateListener()
		{
			@Override
			public void isEmpty()
			{

			}

			@Override
			public void onAction()
			{
				errorText.setVisibility(View.GONE);
			}
		}));
	}
	// endregion

	// region inner classes
	public interface PlaylistCallback
	{
		void onSaved(PlaylistInfo result);
	}
	// endregion
}
